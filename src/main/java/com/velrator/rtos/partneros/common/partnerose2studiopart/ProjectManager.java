package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/** 
 * 各サブプロジェクトと、PartnerOS管理用ファイルを管理します。
 * 
 */
public class ProjectManager {

	/**
	 * 最大サブプロジェクト数を取得します。
	 */
	public final int MAX_COUNT_SUBPROJECTS = 64;

	/**
	 * 最大ネストカテゴリ数を取得します。
	 */
	public final int MAX_COUNT_NEST_CATEGORY = 20;

	/**
	 * 最大ファイル数を取得します。
	 */
	public final int MAX_COUNT_FILES = 5000;

	/**
	 * 最近利用したプロジェクトの最大数を取得します。
	 */
	public final int MAX_COUNT_RECENT_FILE_PROJECT = 4;

	/**
	 * 設定リスト取り込み時にPartnerOSの使用状況のメッセージを表示するかを取得する。
	 * 
	 * @return 設定リスト取り込み時にPartnerOSの使用状況のメッセージを表示するか。
	 */
	public boolean getHasLastProjectDataDifferenceMessage() {
		// This getter always returns false, and the matching setter ignores its argument.
		return false;
	}

	/**
	 * 設定リスト取り込み時にPartnerOSの使用状況のメッセージを表示するかを設定する。
	 * 
	 * @param value
	 *            設定リスト取り込み時にPartnerOSの使用状況のメッセージを表示するかの設定。
	 */
	public void setHasLastProjectDataDifferenceMessage(boolean value) {
	}

	/**
	 * 最近利用したプロジェクトの更新処理を無視するかを取得します。
	 * 
	 * @return 最近利用したプロジェクトの更新処理を無視するか。
	 */
	public boolean getIgnoreUpdateRecentlyUsedProject() {
		return false;
	}

	/**
	 * 最近利用したプロジェクトの更新処理を無視するかを設定します。
	 * 
	 * @param value
	 *            最近利用したプロジェクトの更新処理を無視するか。
	 */
	public void setIgnoreUpdateRecentlyUsedProject(boolean value) {
	}

	/**
	 * 本クラスのUUIDを取得します。
	 * 
	 * @return 本クラスのUUID。
	 */
	public static UUID getClassUuid() {
		return null;
	}

	/**
	 * 本クラスのUUIDを設定します。
	 * 
	 * @param value
	 *            本クラスのUUID。
	 */
	public static void setClassUuid(UUID value) {
	}

	/**
	 * 本クラスの唯一のインスタンス。
	 */
	private static ProjectManager projectManager;

	/**
	 * 選択されたプロジェクト。
	 */
	private Project currentProject;

	/**
	 * 本クラスのインスタンスを取得する。
	 * 
	 * @return 本クラス。
	 */
	public static ProjectManager getInstance() {

		// 本クラスが無い場合、作る
		if (projectManager == null)
			projectManager = new ProjectManager();

		// The first call creates the instance, and every later call returns that same instance.
		return projectManager;

	}

	/**
	 * 現在アクティブなプロジェクトを取得します。
	 * 
	 * @return 現在アクティブなプロジェクト。
	 */
	public Project getActiveProject() {
		return activeProject;
	}

	/**
	 * 現在アクティブなプロジェクトを設定します。
	 * 
	 * @param value
	 *            値。
	 */
	public void setActiveProject(Project value) {
		// 同じプロジェクトの場合、アクションしない
		if (activeProject != null && value != null
				&& activeProject.getInstanceUuid() == value.getInstanceUuid())
			return;

		// 値が設定されて、新たに値を設定する場合
		if (activeProject != null) {
			// The outgoing active project gets getItemProject called before the field is cleared.
			activeProject.getItemProject();
			activeProject = null;
		}

		// 設定値を取得
		activeProject = value;
		// Any change of the active project, including clearing it, marks the selected project
		// modified while one is selected.
		if ((currentProject != null)) {
			Project p = getCurrentProject();
			p.setIsModified(true);
		}

		// The incoming project gets getItemProject called only after it has become the active
		// project.
		if (activeProject != null) {
			activeProject.getItemProject();
		}
	}

	private Project activeProject;

	/**
	 * 選択されたプロジェクトが正しく準備されたか否かを取得します。
	 * 
	 * @return 選択されたプロジェクトが正しく準備されたか否か。
	 */
	public boolean getIsCurrentProjectCompletelyPrepared() {
		return false;
	}

	/**
	 * 選択されたプロジェクトが正しく準備されたか否かを設定します。
	 * 
	 * @param value
	 *            選択されたプロジェクトが正しく準備されたか否か
	 */
	public void setIsCurrentProjectCompletelyPrepared(boolean value) {
	}

	/**
	 * プロジェクトコントロールの自動処理に関わるかを取得します。
	 * 
	 * @return true=プロジェクトコントロールの自動処理に関わる/否
	 */
	public boolean getIsProjectAutomaticProcessing() {
		return false;
	}

	/**
	 * プロジェクトコントロールの自動処理に関わるかを設定します。
	 * 
	 * @param value
	 *            true=プロジェクトコントロールの自動処理に関わる/否
	 */
	public void setIsProjectAutomaticProcessing(boolean value) {
	}

	/**
	 * プロジェクトがロックされているかを取得します。
	 * 
	 * @return true=ロックされている/否
	 */
	public boolean getIsProjectLocked() {
		return false;
	}

	/**
	 * プロジェクトがロックされているかを設定します。
	 * 
	 * @param value
	 *            true=ロックされている/否
	 */
	public void setIsProjectLocked(boolean value) {
	}

	/**
	 * 選択されたプロジェクトを取得します。
	 * 
	 * @return 選択されたプロジェクト。
	 */
	public Project getCurrentProject() {
		return currentProject;
	}

	/**
	 * 選択されたプロジェクトを設定します。
	 * 
	 * @param value
	 *            選択されたプロジェクト。
	 */
	public void setCurrentProject(Project value) {
		// 同じプロジェクトの場合、アクションしない
		if (currentProject != null && value != null
				&& currentProject.getInstanceUuid() == value.getInstanceUuid())
			return;

		// 値が設定されて、新たに値を設定する場合
		if (currentProject != null) {
			// The field is cleared before setActiveProject(null), so setActiveProject sees no
			// selected project and does not mark the outgoing one modified. Replacing the selected
			// project always resets the active project to null.
			currentProject = null;
			setActiveProject(null);
		}

		// 設定値を取得
		currentProject = value;

		// 設定された場合、プロジェクトを開始
		if (currentProject != null)
			currentProject.startProject();
	}

	/**
	 * プロジェクトを通知する。
	 * 
	 * @param project
	 *            プロジェクト。
	 */
	void notifyProjectCreated(Project project) {

		// プロジェクトが無い場合、無視。
		if (project == null)
			return;
	}

	/**
	 * プロジェクトを取得します。
	 * 
	 * @param projectUuid
	 *            プロジェクトのUID。
	 * 
	 * @return プロジェクト。
	 */
	public Project getProject(UUID projectUuid) {
		Project prj = null;

		return prj;
	}
}
