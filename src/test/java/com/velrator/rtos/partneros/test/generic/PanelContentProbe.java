package com.velrator.rtos.partneros.test.generic;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Runs in the workbench (UI thread): what the panel shows. Key "label": the running-task label; one key per tab
 * title: its rows, cells joined by "|" up to the last non-empty one, "[image]" after a cell's text when the cell
 * shows an image; an expanded row's children follow it, indented by two spaces.
 */
public class PanelContentProbe implements Callable<Map<String, List<String>>> {

	@Override
	public Map<String, List<String>> call() throws Exception {
		Map<String, List<String>> shown = new LinkedHashMap<>();
		Field label = PartnerOSResourcePanel.class.getDeclaredField("entryLabel");
		label.setAccessible(true);
		shown.put("label", List.of(((Label) label.get(null)).getText()));
		for (CTabItem tab : PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_tabFolder_init().getTabFolder()
				.getItems()) {
			Tree tree = (Tree) tab.getControl();
			List<String> rows = new ArrayList<>();
			for (TreeItem item : tree.getItems()) {
				rows.add(row(item, tree.getColumnCount()));
				for (TreeItem child : item.getExpanded() ? item.getItems() : new TreeItem[0]) {
					rows.add("  " + row(child, tree.getColumnCount()));
				}
			}
			shown.put(tab.getText(), rows);
		}
		return shown;
	}

	private static String row(TreeItem item, int columns) {
		List<String> cells = new ArrayList<>();
		for (int c = 0; c < columns; c++) {
			cells.add(item.getText(c) + (item.getImage(c) != null ? "[image]" : ""));
		}
		return String.join("|", cells).replaceAll("\\|+$", "");
	}
}
