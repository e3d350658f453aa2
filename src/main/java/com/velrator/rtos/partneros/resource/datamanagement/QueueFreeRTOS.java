package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one queue row as display strings. Every field starts as "", so getQueueResource and
 * sorting by name never see null unless a setter is given null.
 */
public class QueueFreeRTOS {
	
	private String queueName;
	private String queueType;
	private String queueAddress;
	private String currNoOfItem;
	private String availableSpace;
	private String maxLength;
	private String itemSize;
	private String startAddr;
	private String endAddr;
	private String waitingTx;
	private String waitingRx;
	private String waitingTxContainer;
	private String waitingTxOwner;
	private String waitingRxContainer;
	private String waitingRxOwner;
	private Map<String, List<String>> expressions;

	/**
	 * These are the indices getQueueResource accepts. Any other index returns an empty string.
	 */
	private static final int INDEX_QUEUE_NAME_TYPE = 0;
	private static final int INDEX_QUEUE_ADDRESS = 1;
	private static final int INDEX_QUEUE_MAX_LENGTH = 2;
	private static final int INDEX_QUEUE_ITEM_SIZE = 3;
	private static final int INDEX_QUEUE_CURRENT_LENGTH = 4;
	private static final int INDEX_QUEUE_WAITING_TX = 5;
	private static final int INDEX_QUEUE_WAITING_RX = 6;
	
	/*
	 * Construction qui initialise toutes les variables de QueueFreeRTOS à ""
	 */
	public QueueFreeRTOS(){
		// The strings start empty rather than null. getQueueResource calls isEmpty on the name and
		// the provider sorts with compareTo on it, so a null name would throw.
		setQueueName("");
		setQueueType("");
		setQueueAddress("");
		setCurrNoOfItem("");
		setAvailableSpace("");
		setMaxLength("");
		setItemSize("");
        setStartAddr("");
        setEndAddr("");
        setWaitingTx("");
        setWaitingRx("");
        setWaitingTxContainer("");
        setWaitingTxOwner("");
        setWaitingRxContainer("");
        setWaitingRxOwner("");
        // Creates the empty expression map so putExpression can be called right after
        // construction.
        setExpressions();
	}
	
	/*
	 * Construction qui create a new QueueFreeRTOS à partir d'un objet
	 */
	public QueueFreeRTOS(QueueFreeRTOS source){
		// Copies the fields one by one; the provider uses this to hand out table entries. Strings
		// are immutable, so sharing them is enough.
		setQueueName(source.getQueueName());
		setQueueType(source.getQueueType());
		setQueueAddress(source.getQueueAddress());
		setCurrNoOfItem(source.getCurrNoOfItem());
		setAvailableSpace(source.getAvailableSpace());
		setMaxLength(source.getMaxLength());
		setItemSize(source.getItemSize());
        setStartAddr(source.getStartAddr());
        setEndAddr(source.getEndAddr());
        setWaitingTx(source.getWaitingTx());
        setWaitingRx(source.getWaitingRx());
        setWaitingTxContainer(source.getWaitingTxContainer());
        setWaitingTxOwner(source.getWaitingTxOwner());
        setWaitingRxContainer(source.getWaitingRxContainer());
        setWaitingRxOwner(source.getWaitingRxOwner());		
        setExpressions();
        expressions.putAll(source.getExpressions());
	}
	
	/*
	 * Accesseur à QueueName
	 */
	public String getQueueName() {
		return queueName;
	}

	/*
	 * Setter à QueueName
	 */
	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	/*
	 * Accesseur à QueueType
	 */
	public String getQueueType() {
		return queueType;
	}

	/*
	 * Setter à QueueType
	 */
	public void setQueueType(String queueType) {
		this.queueType = queueType;
	}  

	/*
	 * Accesseur à QueueAddress
	 */
	public String getQueueAddress() {
		return queueAddress;
	}

	/*
	 * Setter à QueueAddress
	 */	
	public void setQueueAddress(String queueAddress) {
		this.queueAddress = queueAddress;
	}

	/*
	 * Accesseur à CurrNoOfItem
	 */
	public String getCurrNoOfItem() {
		return currNoOfItem;
	}

	/*
	 * Setter à CurrNoOfItem
	 */		
	public void setCurrNoOfItem(String currNoOfItem) {
		this.currNoOfItem = currNoOfItem;
	}	

	/*
	 * Accesseur à AvailableSpace
	 */
	public String getAvailableSpace() {
		return availableSpace;
	}

	/*
	 * Setter à AvailableSpace
	 */
	public void setAvailableSpace(String availableSpace) {
		this.availableSpace = availableSpace;
	}
	/*
	 * Accesseur à MaxLength
	 */
	public String getMaxLength() {
		return maxLength;
	}

	/*
	 * Setter à MaxLength
	 */
	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}
	/*
	 * Accesseur à ItemSize
	 */
	public String getItemSize() {
		return itemSize;
	}

	/*
	 * Setter à ItemSize
	 */
	public void setItemSize(String itemSize) {
		this.itemSize = itemSize;
	}
	
	/*
	 * Accesseur à StartAddr
	 */
	public String getStartAddr() {
		return startAddr;
	}
	
	/*
	 * Setter à StartAddr
	 */	
	public void setStartAddr(String addr) {
		startAddr = addr;
	}	
	
	/*
	 * Accesseur à EndAddr
	 */
	public String getEndAddr() {
		return endAddr;
	}
	
	/*
	 * Setter à endAddr
	 */	
	public void setEndAddr(String addr) {
		endAddr = addr;
	}

	/*
	 * Accesseur à waitingTx
	 */
	public String getWaitingTx() {
		return waitingTx;
	}
	
	/*
	 * Setter à waitingTx
	 */	
	public void setWaitingTx(String waitingTx) {
		this.waitingTx = waitingTx;
	}
	
	/*
	 * Accesseur à waitingRx
	 */
	public String getWaitingRx() {
		return waitingRx;
	}
	
	/*
	 * Setter à waitingRx
	 */	
	public void setWaitingRx(String waitingRx) {
		this.waitingRx = waitingRx;
	}	
	
	/*
	 * Accesseur à waitingTxContainer
	 */
	public String getWaitingTxContainer() {
		return waitingTxContainer;
	}
	
	/*
	 * Setter à waitingTxContainer
	 */	
	public void setWaitingTxContainer(String Container) {
		waitingTxContainer = Container;
	}
	
	/*
	 * Accesseur à waitingTxOwner
	 */
	public String getWaitingTxOwner(){
		return waitingTxOwner;
	}
	
	/*
	 * Setter à waitingTxOwner
	 */
	public void setWaitingTxOwner(String Owner){
		waitingTxOwner = Owner;
	}
	
	/*
	 * Accesseur à waitingRxContainer
	 */
	public String getWaitingRxContainer() {
		return waitingRxContainer;
	}
	
	/*
	 * Setter à waitingRxContainer
	 */	
	public void setWaitingRxContainer(String Container) {
		waitingRxContainer = Container;
	}
	
	/*
	 * Accesseur à waitingRxOwner
	 */
	public String getWaitingRxOwner(){
		return waitingRxOwner;
	}
	
	/*
	 * Setter à waitingRxOwner
	 */
	public void setWaitingRxOwner(String Owner){
		waitingRxOwner = Owner;
	}	
	
	/**
	 * @return expressions
	 */
	public Map<String, List<String>> getExpressions() {
		return expressions;
	}

	/**
	 * Resets the expressions to an empty map.
	 */
	public void setExpressions() {
		// Assigns a new map instead of clearing the old one, so a map already obtained through
		// getExpressions keeps its entries.
		expressions = new HashMap<String, List<String>>();
	}
	
	/**
	 * @param key the expression key
	 * @param value the expressions for the key
	 */
	public void putExpression(String key, List<String> value) {
		expressions.put(key, value);
	}
	
	/**
	 * Returns the display string for one column; an index outside 0..6 falls through the switch
	 * and returns "".
	 */
	public String getQueueResource(int index){
		String resourceString = "";
		
		switch(index){
		case INDEX_QUEUE_NAME_TYPE:
			resourceString = getQueueName();
			// Name and type are joined only when a name exists. Name "A" with type "B" gives
			// "A(B)"; an empty name gives "" and the type is not shown.
			if(!resourceString.isEmpty())
				resourceString = resourceString + "(" + getQueueType() + ")";
			break;
		case INDEX_QUEUE_ADDRESS:
			resourceString = getQueueAddress();
			break;
		case INDEX_QUEUE_MAX_LENGTH:
			resourceString = getMaxLength();
			break;
		case INDEX_QUEUE_ITEM_SIZE:
			resourceString = getItemSize();
			break;
		case INDEX_QUEUE_CURRENT_LENGTH:
			resourceString = getCurrNoOfItem();
			break;
		case INDEX_QUEUE_WAITING_TX:
			resourceString = getWaitingTx();
			break;
		case INDEX_QUEUE_WAITING_RX:
			resourceString = getWaitingRx();
			break;
		}
		return resourceString;
		
	}
}
