package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The session file of the plug-in. It moves the session data of the data manager (name/value
 * pairs) between memory and the session file, which looks like:
 *
 * <pre>
 * &lt;PartnerOSSession version="1.00"&gt;
 *   &lt;Value name="OSP_OSName"&gt;FreeRTOS&lt;/Value&gt;
 *   ...
 * &lt;/PartnerOSSession&gt;
 * </pre>
 */
public class Project {

	private static final String ELEMENT_SESSION = "PartnerOSSession"; //$NON-NLS-1$
	private static final String ELEMENT_VALUE = "Value"; //$NON-NLS-1$
	private static final String ATTRIBUTE_VERSION = "version"; //$NON-NLS-1$
	private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
	private static final String SESSION_VERSION = "1.00"; //$NON-NLS-1$

	/**
	 * Identifies this instance; every Project gets its own.
	 */
	private final UUID instanceUuid = UUID.randomUUID();

	private final ProjectItem itemProject = new ProjectItem();

	private boolean isModified;

	public Project() {
	}

	public UUID getInstanceUuid() {
		return instanceUuid;
	}

	/**
	 * @return the item that stands for this project
	 */
	public ProjectItem getItemProject() {
		return itemProject;
	}

	public boolean getIsModified() {
		return isModified;
	}

	public void setIsModified(boolean value) {
		isModified = value;
	}

	/**
	 * Nothing to prepare: the session data is read by loadProjectFromFile and written by
	 * StoreUserData.
	 */
	public void startProject() {
	}

	/**
	 * Reads the session file and makes its values the session data of the data manager. A file
	 * that is empty, cannot be parsed or holds no value leaves the session data as it is.
	 *
	 * @param file
	 *            the session file
	 * @return this project, or null when no value could be read
	 * @throws ParserConfigurationException
	 *             when no XML parser can be made
	 */
	public Project loadProjectFromFile(File file) throws ParserConfigurationException {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Parse errors end up in the SAXException below instead of being printed.
		builder.setErrorHandler(new DefaultHandler());
		Document document;

		try {
			document = builder.parse(file);
		} catch (SAXException e) {
			return null;
		} catch (IOException e) {
			return null;
		}

		Element root = document.getDocumentElement();
		if (root == null || !ELEMENT_SESSION.equals(root.getNodeName())) {
			return null;
		}

		SerializableProjectData spData = new SerializableProjectData();
		NodeList values = root.getElementsByTagName(ELEMENT_VALUE);
		for (int i = 0; i < values.getLength(); i++) {
			Element value = (Element) values.item(i);
			String name = value.getAttribute(ATTRIBUTE_NAME);
			if (!name.isEmpty()) {
				spData.setValue(name, value.getTextContent());
			}
		}

		if (spData.getValues().isEmpty()) {
			return null;
		}

		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionData(spData);

		return this;
	}

	/**
	 * Writes the session data of the data manager to the session file, replacing its content.
	 * Nothing is written while the view has not set the session file. Errors are logged.
	 */
	public void StoreUserData() {
		File file = PartnerOSPlugin.getfileInfo();
		if (file == null) {
			return;
		}

		// Sorted by name, so the file keeps one order from save to save.
		Map<String, String> values = new TreeMap<String, String>(
				PartnerOSManager.getInstance().getPartnerOSDataManager().getSessionData().getValues());

		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(ELEMENT_SESSION);
			root.setAttribute(ATTRIBUTE_VERSION, SESSION_VERSION);
			document.appendChild(root);

			for (Map.Entry<String, String> entry : values.entrySet()) {
				Element value = document.createElement(ELEMENT_VALUE);
				value.setAttribute(ATTRIBUTE_NAME, entry.getKey());
				value.setTextContent(entry.getValue());
				root.appendChild(value);
			}

			File folder = file.getParentFile();
			if (folder != null) {
				folder.mkdirs();
			}

			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(document), new StreamResult(file));
		} catch (ParserConfigurationException e) {
			Activator.logException(e);
		} catch (TransformerException e) {
			Activator.logException(e);
		}
	}
}
