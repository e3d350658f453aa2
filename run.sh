#!/usr/bin/env bash
# Builds the plug-in, the stand-in bundle and the Eclipse 4.32 runtime, then starts the Eclipse IDE
# workbench (org.eclipse.ui.ide.workbench) with both bundles installed, on the user's $DISPLAY.
#
#   ./run.sh [--no-build] [--program PATH] [WORKSPACE] [-- MORE_ECLIPSE_ARGS...]
#
#   WORKSPACE       workspace folder to use (kept as it is); default: a fresh one, target/run/workspace,
#                   emptied at every start
#   --no-build      skip the three Maven builds (use what target/ folders already hold)
#   --program PATH  the target program the stand-in debugger runs, passed on as the system property
#                   partneros.target.program; default: stubs/board (env PARTNEROS_TARGET_PROGRAM too)
#
# Environment: JAVA (java command, default java), MVN_FLAGS (extra Maven flags, e.g. "-o -q"),
# PARTNEROS_PLUGIN_DIR / PARTNEROS_STUBS_DIR (bundle folders, default target/classes and
# stubs/target/classes), RUN_DIR (default target/run). The JVM's exit code is the script's.
set -euo pipefail

ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
BUILD=1
WORKSPACE=""
PROGRAM="${PARTNEROS_TARGET_PROGRAM:-$ROOT/stubs/board}"
EXTRA=()
while [ $# -gt 0 ]; do
	case "$1" in
		--no-build) BUILD=0 ;;
		--program) PROGRAM="$2"; shift ;;
		--program=*) PROGRAM="${1#--program=}" ;;
		--) shift; EXTRA=("$@"); break ;;
		-h|--help) sed -n '2,17p' "$0"; exit 0 ;;
		-*) echo "run.sh: unknown option $1" >&2; exit 2 ;;
		*) WORKSPACE="$1" ;;
	esac
	shift
done

JAVA="${JAVA:-java}"
PLUGINS="$ROOT/runtime/target/plugins"
PLUGIN_DIR="${PARTNEROS_PLUGIN_DIR:-$ROOT/target/classes}"
STUBS_DIR="${PARTNEROS_STUBS_DIR:-$ROOT/stubs/target/classes}"
RUN_DIR="${RUN_DIR:-$ROOT/target/run}"

if [ "$BUILD" = 1 ]; then
	# shellcheck disable=SC2086
	mvn -B ${MVN_FLAGS:-} -f "$ROOT/stubs/pom.xml" install
	# shellcheck disable=SC2086
	mvn -B ${MVN_FLAGS:-} -f "$ROOT/runtime/pom.xml" package
	# shellcheck disable=SC2086
	mvn -B ${MVN_FLAGS:-} -f "$ROOT/pom.xml" package -DskipTests
fi

abs() { (cd "$1" && pwd); }
for d in "$PLUGINS" "$PLUGIN_DIR" "$STUBS_DIR"; do
	[ -d "$d" ] || { echo "run.sh: $d is missing (build first, without --no-build)" >&2; exit 1; }
done
PLUGINS="$(abs "$PLUGINS")"; PLUGIN_DIR="$(abs "$PLUGIN_DIR")"; STUBS_DIR="$(abs "$STUBS_DIR")"
[ -f "$PLUGIN_DIR/META-INF/MANIFEST.MF" ] || { echo "run.sh: $PLUGIN_DIR has no META-INF/MANIFEST.MF" >&2; exit 1; }
[ -f "$STUBS_DIR/META-INF/MANIFEST.MF" ] || { echo "run.sh: $STUBS_DIR has no META-INF/MANIFEST.MF" >&2; exit 1; }

FRAMEWORK="$(ls "$PLUGINS"/org.eclipse.osgi-[0-9]*.jar | head -n1)"
LAUNCHER="$(ls "$PLUGINS"/org.eclipse.equinox.launcher-[0-9]*.jar | head -n1)"

case "$PROGRAM" in /*) ;; *) PROGRAM="$(pwd)/$PROGRAM" ;; esac

mkdir -p "$RUN_DIR"
RUN_DIR="$(abs "$RUN_DIR")"
if [ -z "$WORKSPACE" ]; then
	WORKSPACE="$RUN_DIR/workspace"
	rm -rf "$WORKSPACE"
fi
mkdir -p "$WORKSPACE"
WORKSPACE="$(abs "$WORKSPACE")"

# a fresh configuration area every start: config.ini lists each bundle by reference
CONFIG="$RUN_DIR/configuration"
rm -rf "$CONFIG"
mkdir -p "$CONFIG"
{
	echo "# written by run.sh"
	printf 'osgi.bundles='
	first=1
	for jar in "$PLUGINS"/*.jar; do
		[ "$jar" = "$FRAMEWORK" ] && continue
		name="$(basename "$jar")"
		case "$name" in
			org.apache.felix.scr-*|org.eclipse.equinox.common-*|org.eclipse.equinox.event-*) start='@2:start' ;;
			org.eclipse.core.runtime-*) start='@4:start' ;;
			*) start='' ;;
		esac
		[ $first = 1 ] && first=0 || printf ',\\\n  '
		printf 'reference:file:%s%s' "$jar" "$start"
	done
	printf ',\\\n  reference:file:%s/' "$STUBS_DIR"
	printf ',\\\n  reference:file:%s/\n' "$PLUGIN_DIR"
	cat <<EOF
osgi.bundles.defaultStartLevel=4
osgi.framework.activeStartLevel=6
eclipse.application=org.eclipse.ui.ide.workbench
osgi.configuration.cascaded=false
eclipse.consoleLog=true
osgi.checkConfiguration=true
osgi.noShutdown=false
EOF
} > "$CONFIG/config.ini"

[ -n "${DISPLAY:-}" ] || echo "run.sh: warning: DISPLAY is not set" >&2
echo "run.sh: workspace $WORKSPACE, target program $PROGRAM" >&2
exec "$JAVA" \
	-Dosgi.framework="file:$FRAMEWORK" \
	-Dosgi.install.area="file:$RUN_DIR/" \
	-Dpartneros.target.program="$PROGRAM" \
	-jar "$LAUNCHER" \
	-configuration "$CONFIG" \
	-data "$WORKSPACE" \
	-consoleLog \
	"${EXTRA[@]}"
