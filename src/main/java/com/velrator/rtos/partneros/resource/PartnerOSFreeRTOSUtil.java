/*
 * Reads the FreeRTOS metadata XML and turns the children of the first element with a given tag
 * into a map from child name to a list of expression strings, with each "$value" placeholder
 * replaced by a caller value. getMapExpressions parses the file and uses getExpandedExpression for
 * children holding nested items and replaceValue for substitution. getExpressions and
 * updateExpression let callers look up and wrap those lists. All members are static.
 */
package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.Activator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PartnerOSFreeRTOSUtil {
	/** The Constant OS_METADATA_FOLDER. */
	public static final String OS_METADATA_FOLDER = Activator.getE2OSMetadataDir();

	/** The Constant TARGET_FILE_NAME. */
	public static final String TARGET_FILE_NAME = "freeRTOS_metadata.xml";

	/**
	 * Instantiates a new partner os free rtos util.
	 */
	private PartnerOSFreeRTOSUtil() {

	}

	/**
	 * Gets the map expressions.
	 *
	 * @param resourceType the resource type
	 * @param value the value substituted for "$value" in the expressions
	 * @return the map expressions
	 */
	public static Map<String, List<String>> getMapExpressions(final String resourceType, final String value) {

		Map<String, List<String>> map = new HashMap<>();
		try {

			// Plain concatenation, so OS_METADATA_FOLDER must already end with a path separator
			// for the file to be found.
			String filePath = OS_METADATA_FOLDER.concat(TARGET_FILE_NAME);

			File file = new File(filePath);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities are switched off, so the parser does not
			// pull in content from outside the file.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(file);
			// Merges adjacent text nodes, so a child holding only text has exactly one child node,
			// which the length test below relies on.
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName(resourceType);

			// Only the first matching element is used; if none exists, dataNode is null and the
			// resulting exception is logged in the catch, returning the empty map.
			Node dataNode = nList.item(0);
			NodeList childList = dataNode.getChildNodes();

			for (int i = 0; i < childList.getLength(); i++)
			{
				Node childNode = childList.item(i);
				// Whitespace text nodes have no children, so only element children pass.
				if (childNode.hasChildNodes())
				{
					NodeList itemNodeList = childNode.getChildNodes();

					List<String> expressions;
					if (itemNodeList.getLength() > 1)
					{
						expressions = getExpandedExpression(itemNodeList);
					}
					else
					{
						// normal expression (no expressions list)
						expressions = Arrays.asList(childNode.getTextContent());
					}

					// Example: child <size>$value*4</size> with value "pxTCB" stores "size" ->
					// ["pxTCB*4"]; a repeated child name overwrites the earlier entry.
					map.put(childNode.getNodeName(), replaceValue(value, expressions));
				}
			}
			return map;
		} catch (Exception e) {
			Activator.logException(e);
		}
		return map;
	}

	private static List<String> getExpandedExpression(NodeList nodeList)
	{
		List<String> exps = new ArrayList<>();
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node node = nodeList.item(i);
			if (node.hasChildNodes())
			{
				exps.add(node.getTextContent());
			}
		}
		return exps;
	}

	/**
	 * Returns the map's own list for the key, or a new empty list when the map is empty, the key
	 * is absent or its list is empty.
	 */
	public static List<String> getExpressions(Map<String, List<String>> expressions, String expression) {
		List<String> exps = new ArrayList<>();
		if (!expressions.isEmpty())
			exps = expressions.get(expression);
		return exps != null && !exps.isEmpty() ? exps : new ArrayList<>();
	}

	/**
	 * Changes the list in place: with "(" and ")", the entry "a+b" becomes "(a+b)", while an entry
	 * already containing "(" is left alone.
	 */
	public static List<String> updateExpression(List<String> exps, String startValue, String endValue)
	{
		if  (!exps.isEmpty())
		{
			for (int i = 0; i < exps.size(); i++) {
				if (!(exps.get(i).contains(startValue)))
					exps.set(i, startValue + exps.get(i) + endValue);
			}
			return exps;
		}
		return exps;
	}

	/**
	 * Replace for all value
	 * @param value : default value
	 * @param expressions : expressions will be updated
	 * @return the expressions with "$value" replaced
	 */
	public static List<String> replaceValue(String value, List<String> expressions){
		String str = "$value";
		List<String> exps = new ArrayList<>();
		// String.replace swaps every occurrence, so "$value+$value" with "3" gives "3+3"; a new
		// list is returned and the input is untouched.
		for (int i = 0; i < expressions.size(); i++) {
			if (expressions.get(i).contains(str))
				exps.add(expressions.get(i).replace(str, value));
			else
				exps.add(expressions.get(i));
		}

		return exps;
	}
}
