package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.cdt.debug.realtimemanager.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCalculationDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentTaskDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSMemoryCheck;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOperandData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSProfileManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * <p>
 * This class describes about the manager structure of resource data.
 * </p>
 */
public class PartnerOSResourceDataManager {

  /**
   * Section titles in the saved text take the form '< Tab name : Stack >'.
   */
  private static final String TAB_NAME_OPEN = "< Tab name : ";
  private static final String TAB_NAME_CLOSE = " >";

  private static final String DASH_LINE = "-----------------------------------------------------";

  private static final String TAB = "\t";

  /** define rounding number */
  private static final int ROUND_DOWN_MULTIPLY = 10000;
  /**
   * Used with ROUND_DOWN_MULTIPLY in getStackLineData: (usage * 10000 / size) / 100 gives a
   * percentage.
   */
  private static final int ROUND_DOWN_DIVIDE = 100;

  private static final int MAXLINE = 32;

  /** this field is resource data */
  private PartnerOSResourceList partnerOSResourceList;
  /** this field is resource kind data */
  private PartnerOSResourceKindList partnerOSResourceKindList;
  /** this field is resource data list */
  private ArrayList<PartnerOSResourceList> resourceDataList;
  /** this field is resource kind list */
  private ArrayList<PartnerOSResourceKindList> resourceKindList;

  /** this field is tab name */
  private String tabName;

  /**
   * get resource data
   * 
   * @return resource data
   */
  public PartnerOSResourceList getPartnerOSResourceList() {
    return partnerOSResourceList;
  }

  /**
   * set resource data
   */
  public void setPartnerOSResourceList(PartnerOSResourceList value) {
    partnerOSResourceList = value;
  }

  /**
   * get resource kind data
   * 
   * @return resource kind data
   */
  public PartnerOSResourceKindList getPartnerOSResourceKindList() {
    return partnerOSResourceKindList;
  }

  /**
   * set resource kind data
   */
  public void setPartnerOSResourceKindList(PartnerOSResourceKindList value) {
    partnerOSResourceKindList = value;
  }

  /**
   * get resource data list
   * 
   * @return resource data list
   */
  public ArrayList<PartnerOSResourceList> getResourceDataList() {
    return resourceDataList;
  }

  /**
   * get resource kind list
   * 
   * @return resource kind list
   */
  public ArrayList<PartnerOSResourceKindList> getResourceKindList() {
    return resourceKindList;
  }

  /**
   * get tab name
   * 
   * @return tab name
   */
  public String getTabName() {
    return tabName;
  }

  /**
   * set tab name
   */
  public void setTabName(String value) {
    tabName = value;
  }

  /**
   * <p>
   * Constructor for this class. Initialize resource data list, resource kind list.
   * </p>
   */
  public PartnerOSResourceDataManager() {
    // Builds 17 resource lists and 17 kind lists, indexes 0 to 16, so tab numbers 1 to 16 index
    // their list directly and the tab methods never use index 0. The single-list fields end up
    // referring to the entries at index 16.
    int tabCount = 0;

    // clear data
    initialize();

    // create resource data list
    resourceDataList = new ArrayList<>();
    // create resource kind list
    resourceKindList = new ArrayList<>();

    // create one entry per tab
    for (tabCount = 0; tabCount <= 16; tabCount++) {
      // create data
      PartnerOSResourceList posrl = new PartnerOSResourceList();
      // add resource data list
      resourceDataList.add(posrl);
      // set
      setPartnerOSResourceList(posrl);

      // create data
      PartnerOSResourceKindList posrkl = new PartnerOSResourceKindList();
      // add resource kind list
      resourceKindList.add(posrkl);
      // set
      setPartnerOSResourceKindList(posrkl);
    }
  }

  /**
   * <p>
   * Clear resource data list.
   * </p>
   */
  private void initialize() {
    // check resource data list
    if ((this.resourceDataList != null) && (this.resourceDataList.size() > 0)) {
      // clear all elements
      this.resourceDataList.clear();
    }
    // In the constructor this runs before the lists exist, so it only sets the field to null. The
    // kind list is not touched.
    this.resourceDataList = null;
  }

  /**
   * <p>
   * Check tab number.<br>
   * </p>
   * 
   * @param tabIndex
   *          tab number
   * 
   * @return true:in range, false:out of range
   */
  public boolean checkResourcePanelTabNumber(long tabIndex) {
    // Valid tab numbers are 1 to 16, matching the list indexes the constructor creates.
    if (tabIndex <= 0) {
      return false;
    }

    if (tabIndex > 16) {
      return false;
    }

    return true;
  }

  /**
   * <p>
   * Check line number.<br>
   * </p>
   * 
   * @param lineIndex
   *          line number
   * 
   * @return true:in range, false:out of range
   */
  public boolean checkResourcePanelLineNumber(long lineIndex) {
    // Valid line numbers are 1 to 1000.
    if (lineIndex <= 0) {
      return false;
    }

    if (lineIndex > 1000) {
      return false;
    }

    return true;
  }

  /**
   * <p>
   * Get resource define count.<br>
   * </p>
   * 
   * @param[out]
   *          resourceCount resource count
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getResourceDefineCount(Out<Long> resourceCount) {
    // With no decided OS definition the count is 0 with false. An empty definition gives 0 with
    // true.
    boolean resultFlag = false;
    resourceCount.set(0L);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

    resourceCount.set((long) objectList.size());

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Get kind count.<br>
   * </p>
   * 
   * @param resourceNumber
   *          target resource number
   * @param[out] kindCount kind count
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getKindCount(byte resourceNumber, Out<Integer> kindCount) {
    // resourceNumber must index the object list. Only an empty list is checked, so a larger number
    // makes the get call throw.
    boolean resultFlag = false;

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    kindCount.set(0);

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

    if (objectList.size() == 0) {
      return resultFlag;
    }

    ArrayList<PartnerOSKindDefine> kindList = objectList.get(resourceNumber).getKINDBlockList();

    kindCount.set(kindList.size());

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Create resource data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndex
   *          line number
   * @param resourceData resource data
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean resourceCreateData(long tabIndex, long lineIndex, PartnerOSResourceInformation resourceData) {
    // The tab number is used directly as the list index. Exceptions from the list call are printed
    // and reported as false. The delete, modify and position methods below follow the same rules.
    boolean resultFlag = false;

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // get resource data list
    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    try {
      // add data
      resultFlag = getResourceDataList().get((int) tabIndex).objectCreateData(tabIndex, lineIndex, resourceData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resultFlag;
  }
  
  /**
   * <p>
   * Create resource kind data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndex
   *          line number
   * @param resourceData resource data
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean resourceKindtCreateData(long tabIndex, long lineIndex, PartnerOSResourceKindInformation resourceData) {
    boolean resultFlag = false;

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // get resource data list
    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    try {
      // add data
      resultFlag = getResourceKindList().get((int) tabIndex).resourceKindtCreateData(tabIndex, lineIndex, resourceData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resultFlag;
  }
  

  /**
   * <p>
   * Delete resource data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndex
   *          line number
   * @param allFlag
   *          true:delete all resource data false:delete target resource data only
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean resourceDeleteData(long tabIndex, long lineIndex, boolean allFlag) {
    boolean resultFlag = false;

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // get resource data list
    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    try {
      // delete data
      resultFlag = getResourceDataList().get((int) tabIndex).objectDeleteData(tabIndex, lineIndex, allFlag);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resultFlag;
  }

  /**
   * <p>
   * Modify resource data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndex
   *          line number
   * @param resourceData
   *          resource data
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean resourceModifyData(long tabIndex, long lineIndex, PartnerOSResourceInformation resourceData) {
    boolean resultFlag = false;

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // get resource data list
    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    try {
      // modify data
      resultFlag = getResourceDataList().get((int) tabIndex).objectModifyData(tabIndex, lineIndex, resourceData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resultFlag;
  }

  /**
   * <p>
   * Get resource panel data count.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param[out] dataCount data count
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getResourcePanelTabDataCount(long tabIndex, Out<Long> dataCount) {
    // Reports the list size minus one, because element 0 counts as the top and is not included; a
    // list of 6 reports 5. An empty list reports 0 with false. A list holding only element 0
    // reports 0 with true.
    boolean resultFlag = false;

    dataCount.set(0L);

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    // check
    if ((getResourceDataList().get((int) tabIndex).getResourceInformationList().size()) == 0) {
      return resultFlag;
    }

    // get data
    ArrayList<PartnerOSResourceInformation> dataList = getResourceDataList().get((int) tabIndex)
        .getResourceInformationList();
    dataCount.set((long) dataList.size());

    // define top of data
    dataCount.set((dataCount.get().longValue() - 1));

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Get resource name of the resource block.
   * </p>
   * 
   * @param resourceNumber
   *          OS resource type
   * @param[out]
   *          resourceString resource name
   * 
   * @return true:successful operation false:failed operation
   */
  public boolean getResourceName(int resourceNumber, Out<String> resourceString) {
    // A resourceNumber at or past the list end returns true with an empty name, so callers see
    // success without text.
    boolean resultFlag = false;

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    resourceString.set("");

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

    if (objectList.size() == 0) {
      return resultFlag;
    }

    if (objectList.size() <= resourceNumber) {
      return true;
    }

    resourceString.set(objectList.get(resourceNumber).getBlockName());

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Get kind name of the resource block.
   * </p>
   * 
   * @param resourceType
   *          OS resource type
   * @param kindType
   *          the kind number
   * @param[out] kindString kind name
   * 
   * @return true:successful operation false:failed operation
   */
  public boolean getKindName(byte resourceType, byte kindType, Out<String> kindString) {
    // As in getResourceName, a type or kind past the end of its list returns true with an empty
    // name.
    boolean resultFlag = false;

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    kindString.set("");

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

    if (objectList.size() == 0) {
      return resultFlag;
    }

    if (objectList.size() <= resourceType) {
      return true;
    }

    ArrayList<PartnerOSKindDefine> kindList = objectList.get(resourceType).getKINDBlockList();

    if (kindList.size() == 0) {
      return resultFlag;
    }

    if (kindList.size() <= kindType) {
      return true;
    }

    kindString.set(kindList.get(kindType).getBlockName());

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Get target resource data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndex
   *          line number
   * @param[out] resourceData resource data
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getTargetResourceData(long tabIndex, long lineIndex, Out<PartnerOSResourceInformation> resourceData) {
    // On failure resourceData holds a new empty object, not null. lineIndex must be a valid index
    // into the tab's list. The lookup is outside any try, so an index outside the list throws
    // IndexOutOfBoundsException to the caller.
    boolean resultFlag = false;
    resourceData.set(new PartnerOSResourceInformation());

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    // get target data
    resourceData.set((getResourceDataList().get((int) tabIndex).getResourceInformationList()
        .get((int) lineIndex)));

    resultFlag = true;

    return resultFlag;
  }

  /**
   * <p>
   * Modify resource data.<br>
   * </p>
   * 
   * @param tabIndex
   *          selected tab number
   * @param lineIndexBefore
   *          original line number
   * @param lineIndexAfter
   *          moved line number
   * @param resourceData
   *          resource data
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean resourceDataChangePosition(long tabIndex, long lineIndexBefore, long lineIndexAfter,
      PartnerOSResourceInformation resourceData) {
    boolean resultFlag = false;

    // check
    if (tabIndex <= 0L) {
      return resultFlag;
    }

    // get resource data list
    // check
    if ((getResourceDataList().size()) == 0 || (getResourceDataList().size() < tabIndex)) {
      return resultFlag;
    }

    try {
      // modify data
      resultFlag = getResourceDataList().get((int) tabIndex).objectDataChangePosition(tabIndex, lineIndexBefore,
          lineIndexAfter, resourceData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resultFlag;
  }

  /**
   * <p>
   * Get value of target resource kind.<br>
   * </p>
   * 
   * @param resourceType
   *          OS resource type
   * @param kindType
   *          the kind number
   * @param numberID
   *          OS number
   * @param[out] dataValue data value
   * @param[out] dataValueAccess access address
   * @param[out] dataValueSize data size
   * @param[out] accessStatus access status
   * @param autoFlag
   *          true = auto update
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getResourceKindValue(byte resourceType, byte kindType, long numberID, Out<Long> dataValue,
      Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus, boolean autoFlag) {
    // Walks the kind's access-area chain. Each area yields an address, and the value read there
    // becomes the base address for the next area. A queue-type area (struct type 1) ends the walk
    // and starts a linked-list search. Status bits: 0x01 marks a stop condition or an absent
    // entry, 0x04 a read with lost data, 0x08 a failed read. Once the definitions are validated,
    // read problems reach the caller through accessStatus, not through the return value.
    boolean resultFlag = false;
    int accessAreaCount = 0;
    int loopCount = 0;
    long targetAddress = -1;
    byte nextAccessSizeType = 0;
    ILocation startLocation = null;
    ILocation endLocation = null;
    long checkData = 0;

    long firstAddress = -1;
    long queueCount = 0;
    long tempIDCount = 0;

    long accessTempAddress = -1;
    Out<Long> OUTaccessTempAddress = new Out<>();
    OUTaccessTempAddress.set(accessTempAddress);

    Byte[] memoryData = null;
    Out<Byte[]> OUTmemoryData = new Out<>();
    OUTmemoryData.set(memoryData);
    boolean lostFlag = false;
    Out<Boolean> OUTlostFlag = new Out<>();
    OUTlostFlag.set(lostFlag);

    int maxData = 0;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);
    int minData = 0;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    // Outputs start as value -1, address -1, size 0 and status 0. Paths that end early leave them
    // that way.
    dataValue.set(-1L);
    dataValueAccess.set(-1L);
    dataValueSize.set(0L);
    accessStatus.set((byte) 0);

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();
    if ((objectList.size() == 0) || (objectList.size() <= resourceType)) {
      return resultFlag;
    }

    ArrayList<PartnerOSKindDefine> kindList = objectList.get(resourceType).getKINDBlockList();

    if ((kindList.size() == 0) || (kindList.size() <= kindType)) {
      return resultFlag;
    }

    ArrayList<PartnerOSAccessArea> accessAreaList = kindList.get(kindType).getACCESSAREABlockList();
    accessAreaCount = accessAreaList.size();

    if (accessAreaCount <= 0) {
      return resultFlag;
    }

    // get all address
    for (loopCount = 0; loopCount < accessAreaCount; loopCount++) {
      if ((accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0)
          || (accessAreaList.get(loopCount).getValueAccessTopAddress() != -1)) {
        // check use symbol or address
        if ((accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0)
            && (accessAreaList.get(loopCount).getValueAccessTopAddress() == -1)) {
          // get symbol to address
          resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
              accessAreaList.get(loopCount).getSymbolAccessTopAddress(), OUTaccessTempAddress);
          // integrate as symbol
          accessTempAddress = OUTaccessTempAddress.get();
          // The resolved address is written back into the area definition before the result is
          // checked, so later calls take the numeric branch and skip the symbol lookup. Whatever
          // the lookup left in OUTaccessTempAddress is stored. If that is -1, the symbol is looked
          // up again on the next call.
          accessAreaList.get(loopCount).setValueAccessTopAddress(accessTempAddress);

          // check
          if (resultFlag != true) {
            // An unresolved symbol is reported as status 0x01 with a true result, not as a failed
            // call.
            accessStatus.set((byte) (accessStatus.get() | 0x01));
            return true;
          }

          // set target address
          targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
        } else if ((accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() <= 0)
            && (accessAreaList.get(loopCount).getValueAccessTopAddress() != -1)) {
          // set target address
          targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
        } else if ((accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0)
            && (accessAreaList.get(loopCount).getValueAccessTopAddress() != -1)) {
          // set target address
          targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
        }
      } else {
        // Only the first area must carry an address. A later area without one keeps targetAddress,
        // which at that point holds the value read through the previous area.
        if (loopCount == 0) {
          // no address
          return resultFlag;
        }
      }

      // check type of structure
      if ((accessAreaList.get(loopCount).getTypeNextStruct() == 3)
          || (accessAreaList.get(loopCount).getTypeNextStruct() == 0)) {
        // table access by number
        targetAddress = (targetAddress - accessAreaList.get(loopCount).getValueTableSize());
        // Because the table size is subtracted first, numberID is 1-based: entry n starts at top +
        // (n - 1) * tableSize. Example: top 0x1000, tableSize 0x20, numberID 3 gives 0x1040 before
        // the offset is added.
        targetAddress = (targetAddress + (numberID * accessAreaList.get(loopCount).getValueTableSize()));

        // check start or end
        if ((loopCount + 1) < accessAreaCount) {
          // exist next data
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset());
          // An area followed by another uses the next-offset and next-size to locate the pointer
          // to follow. The last area uses the access offset and size to locate the displayed
          // value.
          nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
          dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
        } else {
          // last access
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueAccessOffset());
          nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
          dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
        }

        // set access address
        dataValueAccess.set(targetAddress);
      } else if (accessAreaList.get(loopCount).getTypeNextStruct() == 2) {
        // check start or end
        if ((loopCount + 1) < accessAreaCount) {
          // exist next data
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset());
          nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
          dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
        } else {
          // last access
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueAccessOffset());
          nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
          dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
        }

        // set access address
        dataValueAccess.set(targetAddress);
      } else {
        // set target address
        targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset());
        // Any other struct type, queue type 1 included, always uses the next-offset and next-size,
        // even on the last area.
        nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
        dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());

        // set access address
        dataValueAccess.set(targetAddress);
      }

      // Only size types 1, 2, 4 and 5 read memory. For any other type, dataValue keeps its
      // previous value, which still becomes the next base address. The read spans targetAddress to
      // targetAddress + dataValueSize - 1, for example 0x1040 to 0x1043 for size 4.
      switch (nextAccessSizeType) {
        case 1:
        case 2:
        case 4:
        case 5:
          startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
          endLocation = debugger.getSymbolManager().createLocationByAddress(
              (targetAddress + dataValueSize.get() - 1L));

          // get data
          if ((startLocation != null) && (endLocation != null)) {
            // get memory data
            resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
                OUTmemoryData, OUTlostFlag);
            memoryData = OUTmemoryData.get();
            lostFlag = OUTlostFlag.get();

            // check memory data
            if ((resultFlag != true)) {
              // A failed read sets 0x08 and leaves only the switch, so dataValue is not updated.
              // resultFlag is forced true so the failure shows only in the status.
              accessStatus.set((byte) (accessStatus.get() | 0x08));

              resultFlag = true;

              break;
            }
            
            // check memory data
            if ((lostFlag == true)) {
              // Lost data sets 0x04, but the bytes are still converted and used.
              accessStatus.set((byte) (accessStatus.get() | 0x04));
            }

            // coming this case, array size is fixed
            if (dataValueSize.get() == 1) {
              // Java only handle signed byte. Make the values unsigned.
              checkData = memoryData[0];
              // The mask keeps the byte unsigned: a byte 0xF0 arrives as -16 and becomes 240.
              checkData = checkData & 0xFF;
            } else if (dataValueSize.get() == 2) {
              // convert to short type
              checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
              memoryData = OUTmemoryData.get();
              checkData = checkData & 0xFFFF;
            } else if (dataValueSize.get() == 4) {
              // convert to long type
              checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
              // The 4-byte result is stored without a mask. A size other than 1, 2 or 4 leaves
              // checkData as the previous conversion in this call left it.
              memoryData = OUTmemoryData.get();
            }

            // set data value
            dataValue.set(checkData);
          }
          break;

        default:
          break;
      }

      // match condition check(OS stops)
      if (((loopCount + 1) != accessAreaCount)) {
        // Stop conditions are tested only on areas that have a successor. Type 2 needs every mask
        // bit set, 3 any mask bit, 4 equality and 5 inequality. Example: value 0x0E with mask 0x06
        // meets type 2, since 0x0E & 0x06 == 0x06, and also type 3.
        switch (accessAreaList.get(loopCount).getTypeNextMaskData()) {
          case 2:
            // all flags on
            if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) == accessAreaList.get(loopCount)
                .getValueNextMaskData()) {
              accessStatus.set((byte) (accessStatus.get() | 0x01));
            }

            break;

          case 3:
            // any flag on
            if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) != 0) {
              accessStatus.set((byte) (accessStatus.get() | 0x01));
            }
            break;

          case 4:
            // equal data
            if (dataValue.get() == accessAreaList.get(loopCount).getValueNextMaskData()) {
              accessStatus.set((byte) (accessStatus.get() | 0x01));
            }
            break;

          case 5:
            // not equal data
            if (dataValue.get() != accessAreaList.get(loopCount).getValueNextMaskData()) {
              accessStatus.set((byte) (accessStatus.get() | 0x01));
            }
            break;

          default:
            break;
        }

        // stop loop
        if ((accessStatus.get() & 0x01) != 0) {
          // A met stop condition ends the call with true and bit 0x01. The calculation step is
          // skipped.
          return true;
        }      
      }
      
      // set address
      targetAddress = dataValue.get();

      // set target access address
      accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());

      // check first address
      if (firstAddress == -1) {
        // firstAddress keeps the first pointer value read in the chain. The queue walk below stops
        // when the chain comes back to this address.
        firstAddress = targetAddress;
      }

      // check type of structure (only queue type stops the loop)
      if (accessAreaList.get(loopCount).getTypeNextStruct() != 1) {
        continue;
      }

      // set access data for queue
      // check number address
      if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() != 0) {
        // set start and end address
        startLocation = debugger.getSymbolManager().createLocationByAddress(
            accessAreaList.get(loopCount).getValueQueueNumberAddress());
        // The queue number field is read from its own fixed address, not relative to the chain.
        endLocation = debugger.getSymbolManager().createLocationByAddress(
            (accessAreaList.get(loopCount).getValueQueueNumberAddress()
                + accessAreaList.get(loopCount).getValueQueueNumberAccessSize() - 1L));

        // get data
        if ((startLocation != null) && (endLocation != null)) {
          // get memory data
          resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
              OUTmemoryData, OUTlostFlag);
          memoryData = OUTmemoryData.get();
          lostFlag = OUTlostFlag.get();

          // check memory data
          if ((resultFlag != true)) {
            // A failed read of the queue number sets 0x08 and this break leaves the area loop
            // itself. queueCount is then still 0, so the search below only sets bit 0x01.
            accessStatus.set((byte) (accessStatus.get() | 0x08));

            resultFlag = true;

            break;
          }
          
          // check memory data
          if ((lostFlag == true)) {
            accessStatus.set((byte) (accessStatus.get() | 0x04));
          }

          // coming this case, array size is fixed
          if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 1) {
            // Java only handle signed byte. Make the values unsigned.
            checkData = memoryData[0];
            checkData = checkData & 0xFF;
          } else if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 2) {
            // convert to short type
            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
            memoryData = OUTmemoryData.get();
            checkData = checkData & 0xFFFF;
          } else if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 4) {
            // convert to long type
            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
            memoryData = OUTmemoryData.get();
          }

          // set data value
          accessAreaList.get(loopCount).setDataQueueNumber(checkData);
        }
      }

      // check min and max number
      resultFlag = posdm.getResourceCount((byte) 0, OUTmaxData, OUTminData);
      maxData = OUTmaxData.get();
      minData = OUTminData.get();
      // check				
      if ((resultFlag != true)) {
        maxData = 0;
      }

      // check min and max number
      if ((maxData == 0) && (minData == 0)) {
        // With both counts zero, the call ends with true when the first NUMBER block of resource 0
        // has its number status flag cleared.
        if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList()
            .get(0).getFlagNumberStatus() == false) {
          return true;
        }
      }

      // check number count
      if (accessAreaList.get(loopCount).getDataQueueNumber() != -1) {
        // update queue search count
        accessAreaList.get(loopCount).setDataQueueNumber(
            accessAreaList.get(loopCount).getValueQueueNumberRevise() + maxData);

        // Any stored queue number other than -1 is replaced by revise + maxData, so the value read
        // only decides which limit applies. Example: revise 1 and maxData 8 give a limit of 9. A
        // limit above 4095 is capped at 4095, and -1 uses 4095 directly.
        queueCount = accessAreaList.get(loopCount).getDataQueueNumber();

        if (queueCount > 4095) {
          queueCount = 4095;
        }
      } else {
        // update max count
        queueCount = 4095;
      }

      // Only a queue-type area gets here. Breaking keeps loopCount on that area for the search
      // below.
      break;
    }

    // no queue type access area
    if ((accessAreaCount <= loopCount) && (kindList.get(kindType).getCALCULATIONBlockList().size() <= 0)) {
      // Reached only when no area is queue type. The value read through the last area is the
      // result; a kind with a calculation goes on to the calculation step at the end. resultFlag
      // comes from the last symbol lookup or read in the chain. It stays false only when none took
      // place.
      return resultFlag;
    }

    // check next struct
    if ((loopCount < accessAreaCount) && (accessAreaList.get(loopCount).getTypeNextStruct() == 1)) {
      // check search limit
      if ((queueCount <= 0) || (queueCount > 4095)) {
        // no access
        accessStatus.set((byte) (accessStatus.get() | 0x01));
      } else {

        // loop check
        for (tempIDCount = 1; (tempIDCount <= queueCount) && (targetAddress != firstAddress); tempIDCount++) {
          // check min and max number
          if (tempIDCount == 1) {
            // On the first step the counts are taken for resourceType, and on failure minData is
            // treated as 0. The walk runs at most queueCount steps and ends early once the chain
            // returns to firstAddress. When the queue area is the first area, targetAddress
            // already equals firstAddress, so no step runs.
            resultFlag = posdm.getResourceCount(resourceType, OUTmaxData, OUTminData);
            maxData = OUTmaxData.get();
            minData = OUTminData.get();
            // check				
            if ((resultFlag != true)) {
              minData = 0;
            }

            // check min and max number
            if ((maxData == 0) && (minData == 0)) {
              if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceType)
                  .getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                return true;
              }
            }

            // if target queue exist or not
            if (numberID == minData) {
              // The lowest ID selects the head element, whose address is firstAddress.
              targetAddress = firstAddress;
              break;
            }
          }

          // check search count
          if ((tempIDCount + 1) >= numberID) {
            // end queue loop					
            break;
          }

          // get next target address
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset());

          // calculate target size
          dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());

          // set access address
          dataValueAccess.set(targetAddress);

          // Links followed before the final read: none for numberID 1 or 2, otherwise numberID -
          // 2. Example: numberID 5 follows three links and stops at the start of the fourth step.
          switch (accessAreaList.get(loopCount).getTypeNextAccessSize()) {
            case 1:
            case 2:
            case 4:
            case 5:
              startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
              endLocation = debugger.getSymbolManager().createLocationByAddress(
                  (targetAddress + dataValueSize.get() - 1L));

              // get data
              if ((startLocation != null) && (endLocation != null)) {
                // get memory data
                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
                    OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();

                // check memory data
                if ((resultFlag != true)) {
                  accessStatus.set((byte) (accessStatus.get() | 0x08));

                  resultFlag = true;

                  break;
                }
                
                // check memory data
                if ((lostFlag == true)) {
                  accessStatus.set((byte) (accessStatus.get() | 0x04));
                }

                // coming this case, array size is fixed
                if (dataValueSize.get() == 1) {
                  // Java only handle signed byte. Make the values unsigned.
                  checkData = memoryData[0];
                  checkData = checkData & 0xFF;
                } else if (dataValueSize.get() == 2) {
                  // convert to short type
                  checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                  memoryData = OUTmemoryData.get();
                  checkData = checkData & 0xFFFF;
                } else if (dataValueSize.get() == 4) {
                  // convert to long type
                  checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                  memoryData = OUTmemoryData.get();
                }

                // set data value
                dataValue.set(checkData);
              }
              break;

            default:
              break;
          }

          // match condition check(OS stops)
          switch (accessAreaList.get(loopCount).getTypeNextMaskData()) {
            case 2:
              // all flags on
              if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) == accessAreaList.get(
                  loopCount).getValueNextMaskData()) {
                accessStatus.set((byte) (accessStatus.get() | 0x01));
              }

              break;

            case 3:
              // any flag on
              if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) != 0) {
                accessStatus.set((byte) (accessStatus.get() | 0x01));
              }
              break;

            case 4:
              // equal data
              if (dataValue.get() == accessAreaList.get(loopCount).getValueNextMaskData()) {
                accessStatus.set((byte) (accessStatus.get() | 0x01));
              }
              break;

            case 5:
              // not equal data
              if (dataValue.get() != accessAreaList.get(loopCount).getValueNextMaskData()) {
                accessStatus.set((byte) (accessStatus.get() | 0x01));
              }
              break;

            default:
              break;
          }

          // stop loop
          if ((accessStatus.get() & 0x01) != 0) {
            // A stop condition on any element ends the call with true and bit 0x01. The
            // calculation step is skipped.
            return true;
          }

          // set address
          targetAddress = dataValue.get();

          // set target access address
          accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());
        }

        // address check
        // check search number
        if (numberID <= accessAreaList.get(loopCount).getDataQueueNumber()) {
          // get address
          targetAddress = (targetAddress + accessAreaList.get(loopCount).getValueAccessOffset());

          // calculate target size
          dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());

          // set access address
          dataValueAccess.set(targetAddress);

          // Reached only when numberID does not exceed the stored queue limit. Otherwise bit 0x01
          // marks the entry as absent and nothing is read.
          switch (accessAreaList.get(loopCount).getTypeAccessSize()) {
            case 1:
            case 2:
            case 4:
            case 5:
              startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
              endLocation = debugger.getSymbolManager().createLocationByAddress(
                  (targetAddress + dataValueSize.get() - 1L));

              // get data
              if ((startLocation != null) && (endLocation != null)) {
                // get memory data
                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
                    OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();

                // check memory data
                if ((resultFlag != true)) {
                  accessStatus.set((byte) (accessStatus.get() | 0x08));

                  resultFlag = true;

                  break;
                }
                
                // check memory data
                if ((lostFlag == true)) {
                  accessStatus.set((byte) (accessStatus.get() | 0x04));
                }

                // coming this case, array size is fixed
                if (dataValueSize.get() == 1) {
                  // Java only handle signed byte. Make the values unsigned.
                  checkData = memoryData[0];
                  checkData = checkData & 0xFF;
                } else if (dataValueSize.get() == 2) {
                  // convert to short type
                  checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                  memoryData = OUTmemoryData.get();
                  checkData = checkData & 0xFFFF;
                } else if (dataValueSize.get() == 4) {
                  // convert to long type
                  checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                  memoryData = OUTmemoryData.get();
                }

                // set data value
                dataValue.set(checkData);
              }
              break;

            default:
              break;
          }
        } else {
          // no data
          accessStatus.set((byte) (accessStatus.get() | 0x01));
        }
      }
    }

    // calculation
    Long calculateData = -1L;
    Out<Long> OUTcalculateData = new Out<>();
    OUTcalculateData.set(calculateData);
    byte accessData = 0;
    Out<Byte> OUTaccessData = new Out<>();
    OUTaccessData.set(accessData);
    // get calculation list
    ArrayList<PartnerOSCalculationDefine> calculationList = kindList.get(kindType).getCALCULATIONBlockList();
    // Its status bits are merged either way. The calculated value replaces dataValue only when
    // the calculation succeeds and adds no status bits.
    if (calculationList.size() > 0) {
      // change for calculation field
      resultFlag = getResourceKindCalculationValue(resourceType, kindType, numberID, kindList, dataValue.get(), OUTcalculateData, OUTaccessData);

      // get value
      accessData = OUTaccessData.get();
      accessStatus.set((byte) (accessStatus.get() | accessData));
      // check
      if ((resultFlag == true) && (accessData == 0)) {
        calculateData = OUTcalculateData.get();

        // set real value
        dataValue.set(calculateData);
      }
    }

    // True here even when the queue search set 0x01.
    return true;
  }

  /**
   * <p>
   * Get value of queue type resource kind.<br>
   * </p>
   * 
   * @param resourceType
   *          OS resource type
   * @param kindType
   *          the kind number
   * @param numberID
   *          OS number
   * @param[out] dataValue data value
   * @param[out] dataValueAccess access address
   * @param[out] dataValueSize data size
   * @param[out] accessStatus access status
   * @param autoFlag
   *          true = auto update
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getResourceKindQueueTypeValue(byte resourceType, byte kindType, long numberID, Out<Long> dataValue,
      Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus, boolean autoFlag) {
    // Reads a kind value through the control-block address cached in the queue address list,
    // instead of walking memory. Only the last access area is used, and it must be queue type.
    // Queue list entries are indexed by resourceType + 1. Queue information entries are indexed
    // 0-based by numberID.
    boolean resultFlag = false;

    ILocation startLocation = null;
    ILocation endLocation = null;
    long checkData = 0;

    int areaCount = -1;
    long valueAccessOffset = 0;
    byte typeAcceessSize = 0;
    long entryAddressData = -1;
    long targetAddress = -1;

    // memory data
    Byte[] memoryData = null;
    Out<Byte[]> OUTmemoryData = new Out<>();
    OUTmemoryData.set(memoryData);

    boolean lostFlag = false;
    Out<Boolean> OUTlostFlag = new Out<>();
    OUTlostFlag.set(lostFlag);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    dataValue.set(-1L);
    dataValueAccess.set(-1L);
    dataValueSize.set(0L);
    accessStatus.set((byte) 0);

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();
    if ((objectList.size() == 0) || (objectList.size() <= resourceType)) {
      return resultFlag;
    }

    ArrayList<PartnerOSKindDefine> kindList = objectList.get(resourceType).getKINDBlockList();

    if ((kindList.size() == 0) || (kindList.size() <= 0)) {
      return resultFlag;
    }

    // get access area
    ArrayList<PartnerOSAccessArea> accessAreaList = kindList.get(kindType).getACCESSAREABlockList();
    // set count
    areaCount = accessAreaList.size();

    // check type (queue type only)
    if ((areaCount <= 0) || (accessAreaList.get(areaCount - 1).getTypeNextStruct() != 1)) {
      return resultFlag;
    }

    // set access data
    valueAccessOffset = accessAreaList.get(areaCount - 1).getValueAccessOffset();
    typeAcceessSize = accessAreaList.get(areaCount - 1).getTypeAccessSize();
    dataValueSize.set(accessAreaList.get(areaCount - 1).getValueAccessSize());

    // access queue
    // get queue address list
    ArrayList<PartnerOSQueueList> queueResourceList = posdm.getQueueAddressList();
    // Index 0 of the queue address list is not used, so at least resourceType + 2 entries are
    // needed.
    if ((queueResourceList.size() <= 1) || (queueResourceList.size() <= (resourceType + 1))) {
      return resultFlag;
    }

    // get
    ArrayList<PartnerOSQueueInformation> posqi = queueResourceList.get(resourceType + 1).getQueueInformationList();
    if ((posqi.size() == 0) || (posqi.size() <= numberID)) {
      return resultFlag;
    }

    // check control block address
    if (posqi.get((int) numberID).getTargetCBAddress() == -1) {
      // modify condition address for data
      accessStatus.set((byte) (accessStatus.get() | 0x01));

      // set address
      dataValueAccess.set(-1L);
      // A control-block address of -1 marks the ID as absent. Bit 0x01 is set, and the entry list
      // is given address -1, size 0 and entry address -1.
      dataValueSize.set(0L);
      entryAddressData = -1L;

      // modify data
      resultFlag = posdm.modifyEntryListData(resourceType, numberID, dataValueAccess.get(), dataValueSize.get(),
          entryAddressData);

      // check
      if (resultFlag != true) {
        return resultFlag;
      }

      return true;
    }

    // set target address
    targetAddress = posqi.get((int) numberID).getTargetCBAddress();

    // match condition check(OS stops)
    switch (accessAreaList.get(areaCount - 1).getTypeNextMaskData()) {
      // Here the stop conditions test the control-block address itself, not a value read from
      // memory.
      case 2:
        // all flags on
        if ((targetAddress & accessAreaList.get(areaCount - 1).getValueNextMaskData()) == accessAreaList.get(
            areaCount - 1).getValueNextMaskData()) {
          accessStatus.set((byte) (accessStatus.get() | 0x01));
        }

        break;

      case 3:
        // any flag on
        if ((targetAddress & accessAreaList.get(areaCount - 1).getValueNextMaskData()) != 0) {
          accessStatus.set((byte) (accessStatus.get() | 0x01));
        }
        break;

      case 4:
        // equal data
        if (targetAddress == accessAreaList.get(areaCount - 1).getValueNextMaskData()) {
          accessStatus.set((byte) (accessStatus.get() | 0x01));
        }
        break;

      case 5:
        // not equal data
        if (targetAddress != accessAreaList.get(areaCount - 1).getValueNextMaskData()) {
          accessStatus.set((byte) (accessStatus.get() | 0x01));
        }
        break;

      default:
        break;
    }

    // stop loop
    if ((accessStatus.get() & 0x01) != 0) {
      // resultFlag is still false here, so a met stop condition makes setTargetResourceData fall
      // back to getResourceKindValue.
      return resultFlag;
    }

    // add address
    targetAddress = (targetAddress + valueAccessOffset);

    // set access address
    dataValueAccess.set(targetAddress);

    switch (typeAcceessSize) {
      case 1:
      case 2:
      case 4:
      case 5:
        startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
        endLocation = debugger.getSymbolManager().createLocationByAddress(
            (targetAddress + dataValueSize.get() - 1L));

        // get data
        if ((startLocation != null) && (endLocation != null)) {
          // get memory data
          resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData,
              OUTlostFlag);
          memoryData = OUTmemoryData.get();
          lostFlag = OUTlostFlag.get();

          // check memory data
          if ((resultFlag != true)) {
            accessStatus.set((byte) (accessStatus.get() | 0x08));

            resultFlag = true;

            break;
          }

          // check memory data
          if ((lostFlag == true)) {
            accessStatus.set((byte) (accessStatus.get() | 0x04));
          }

          // coming this case, array size is fixed
          if (dataValueSize.get() == 1) {
            // Java only handle signed byte. Make the values unsigned.
            checkData = memoryData[0];
            checkData = checkData & 0xFF;
          } else if (dataValueSize.get() == 2) {
            // convert to short type
            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
            memoryData = OUTmemoryData.get();
            checkData = checkData & 0xFFFF;
          } else if (dataValueSize.get() == 4) {
            // convert to long type
            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
            memoryData = OUTmemoryData.get();
          }

          // set data value
          dataValue.set(checkData);
        }
        break;

      default:
        // not accessed for queue
        dataValueSize.set(0L);
        // Size types other than 1, 2, 4 and 5 report size 0 and leave dataValue at -1.
        break;
    }
    
    // calculation
    long calculateData = -1L;
    Out<Long> OUTcalculateData = new Out<>();
    OUTcalculateData.set(calculateData);
    byte accessData = 0;
    Out<Byte> OUTaccessData = new Out<>();
    OUTaccessData.set(accessData);
    // get calculation list
    ArrayList<PartnerOSCalculationDefine> calculationList = kindList.get(kindType).getCALCULATIONBlockList();
    if (calculationList.size() > 0) {
      // change for calculation field
      resultFlag = getResourceKindCalculationValue(resourceType, kindType, numberID, kindList, dataValue.get(), OUTcalculateData, OUTaccessData);
      
      // get value
      accessData = OUTaccessData.get();
      accessStatus.set((byte) (accessStatus.get() | accessData));
      // check
      if ((resultFlag == true) && (accessData == 0)) {
        calculateData = OUTcalculateData.get();

        // set real value
        dataValue.set(calculateData);
      }
    }

    return true;
  }

  /**
   * <p>
   * Set target resource data from memory data or window data.<br>
   * </p>
   * 
   * @param resourceNumber
   *          resource type
   * @param kindNumber
   *          the kind number
   * @param displayCondition
   *          display condition
   * @param selectID
   *          ID
   * @param[out] resourceData resource data
   * @param updateRequest
   *          true:get real time data, false:get window data
   * @param resourceDataNow
   *          resource data of previous condition
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean setTargetResourceData(byte resourceNumber, byte kindNumber, byte displayCondition, long selectID,
      Out<PartnerOSResourceInformation> resourceData, boolean updateRequest, PartnerOSResourceInformation resourceDataNow) {
    // Fills resourceDataNow, which is also returned through resourceData, plus the cached entry
    // and kind lists for one ID. With updateRequest set and the debugger running, entry, name and
    // kind values are read live from target memory. With the debugger stopped, cached values are
    // reused, and only items flagged by an earlier failed read are fetched again, or every item
    // when updateRequest is set. With the debugger running and updateRequest false, nothing is
    // read.
    boolean resultFlag = false;

    ILocation startLocation = null;
    ILocation endLocation = null;
    long checkData = 0;
    long tempselectID = 0;
    int temp = 0;
    char[] nameData = new char[32];
    nameData[0] = '\0';
    long nameDataLength = 32;
    boolean readFlag = false;
    byte accessStatus = 0;
    Out<Byte> OUTaccessStatus = new Out<>();
    OUTaccessStatus.set(accessStatus);

    // memory data
    Byte[] memoryData = null;
    Out<Byte[]> OUTmemoryData = new Out<>();
    OUTmemoryData.set(memoryData);

    boolean lostFlag = false;
    Out<Boolean> OUTlostFlag = new Out<>();
    OUTlostFlag.set(lostFlag);

    long entryAddressData = -1;
    Out<Long> OUTentryAddressData = new Out<>();
    OUTentryAddressData.set(entryAddressData);

    long tempAccessAddress = -1;
    Out<Long> OUTtempAccessAddress = new Out<>();
    OUTtempAccessAddress.set(tempAccessAddress);

    long tempSize = 0;
    Out<Long> OUTtempSize = new Out<>();
    OUTtempSize.set(tempSize);

    long valueData = 0;
    Out<Long> OUTvalueData = new Out<>();
    OUTvalueData.set(valueData);
    
    int kindCount = 0;
    Out<Integer> OUTkindCount = new Out<>();
    OUTkindCount.set(kindCount);

    PartnerOSEntryInformation entryListData = null;
    Out<PartnerOSEntryInformation> OUTentryListData = new Out<>();
    OUTentryListData.set(entryListData);

    String symbolData = "";
    Out<String> OUTsymbolData = new Out<>();
    OUTsymbolData.set(symbolData);

    boolean entryFlag = false;
    Out<Boolean> OUTentryFlag = new Out<>();
    OUTentryFlag.set(entryFlag);

    boolean nameFlag = false;
    Out<Boolean> OUTnameFlag = new Out<>();
    OUTnameFlag.set(nameFlag);

    char[] nameArray = null;
    Out<char[]> OUTnameArray = new Out<>();
    OUTnameArray.set(nameArray);

    long add = -1L;
    Out<Long> OUTadd = new Out<>();
    OUTadd.set(add);

    // OS number limit
    int maxData = -1;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);

    int minData = -1;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    // set base data
    resourceData.set(resourceDataNow);
    resourceData.get().setResourceType(resourceNumber);
    resourceData.get().setResourceKindType(kindNumber);
    resourceData.get().setResourceID(selectID);
    resourceData.get().setNotationInformation(displayCondition);

    // check name address and entry address function
    resultFlag = posdm.isEntryFunction(resourceNumber, OUTentryFlag);
    entryFlag = OUTentryFlag.get();

    resultFlag = posdm.isNameFunction(resourceNumber, OUTnameFlag);
    nameFlag = OUTnameFlag.get();

    if (posdm.getEntryAddressList().size() <= 0) {
      return false;
    }

    if (posdm.getEntryAddressList().size()  <= resourceNumber) {
      return false;
    }

    // check number
    resultFlag = posdm.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
    maxData = OUTmaxData.get();
    minData = OUTminData.get();
    // check
    if (resultFlag != true) {
      return false;
    }

    // check min and max number
    if ((maxData == 0) && (minData == 0)) {
      // With both counts zero, the ID range is usable only when the first NUMBER block's number
      // status flag is set.
      if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)
          .getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
        return false;
      }
    }

    // targetID keeps the OS ID for calls that take it. selectID becomes a 1-based list index: with
    // minData 1, ID 1 maps to 1; with minData 0, ID 0 maps to 1. The entry list is addressed
    // 0-based as selectID - 1, the kind list 1-based as selectID.
    long targetID = selectID;
    // convert ID to list index
    selectID = ((selectID - minData) + 1);

    // get entry data
    // get target data
    PartnerOSEntryList posel = posdm.getEntryAddressList().get(resourceNumber + 1);
    
    PartnerOSResourceKindList posrkl = getResourceKindList().get(resourceNumber + 1);
    PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList().get((int)selectID);

    // update modify data
    if ((updateRequest == true) && (DebugToolManager.isRunning(debugger))) {
      // real time update
      // get memory data(number data is ignored)
      try {
        resultFlag = posel.entryListGetData(resourceNumber, ((selectID) - 1L), OUTentryListData);
        entryListData = OUTentryListData.get();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // check				
      if (resultFlag == true) {
        // check entry exist or not
        if (entryFlag == true) {
          // An entry without an address or size is stored as -1 with the read flag true, so the
          // next stopped-debugger pass fetches it again.
          if ((entryListData.getEntryAccessSize() == 0) || (entryListData.getEntryAccessAddress() == -1)) {
            // set data
            entryListData.setEntryAddressData(-1);
            entryListData.setEntryReadData(true);
            entryListData.setEntrySymbolString("");

            // set access status
            resourceData.get().setMemoryAccessStatus((byte) 2);
          } else {
            // Sizes 1 to 4 are read, and a 3-byte entry is converted as 32-bit. Other sizes leave
            // the stored entry data unchanged.
            switch ((int)entryListData.getEntryAccessSize()) {
              case 1:
              case 2:
              case 3:
              case 4:
                startLocation = debugger.getSymbolManager().createLocationByAddress(
                    entryListData.getEntryAccessAddress());
                endLocation = debugger.getSymbolManager().createLocationByAddress(
                    (entryListData.getEntryAccessAddress() + entryListData.getEntryAccessSize() - 1L));

                // get data
                if ((startLocation != null) && (endLocation != null)) {
                  // get memory data
                  resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
                      OUTmemoryData, OUTlostFlag);
                  memoryData = OUTmemoryData.get();
                  lostFlag = OUTlostFlag.get();

                  // check memory data
                  if ((resultFlag != true)) {
                    // In this method, failed entry and name reads set 0x80. That is the bit
                    // makeResourceDataStringArray turns into a '* ' name column.
                    accessStatus = (byte) (accessStatus | 0x80);

                    resultFlag = true;

                    break;
                  }

                  // check memory data
                  if ((lostFlag == true)) {
                    accessStatus = (byte) (accessStatus | 0x04);
                  }

                  // coming this case, array size is fixed
                  if (entryListData.getEntryAccessSize() == 1) {
                    // Java only handle signed byte. Make the values unsigned.
                    checkData = memoryData[0];
                    checkData = checkData & 0xFF;
                  } else if (entryListData.getEntryAccessSize() == 2) {
                    // convert to short type
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                    memoryData = OUTmemoryData.get();
                    checkData = checkData & 0xFFFF;
                  } else {
                    // 3byte or 4byte
                    // convert to long type
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                    memoryData = OUTmemoryData.get();
                  }

                  // set data value
                  entryListData.setEntryAddressData(checkData);
                  // set false to read flag
                  entryListData.setEntryReadData(false);
                } else {
                  // set data
                  entryListData.setEntryAddressData(-1);
                  entryListData.setEntryReadData(true);
                  entryListData.setEntrySymbolString("");

                  // set access status
                  accessStatus = (byte) (accessStatus | 0x04);
                }
                break;

              default:
                break;
            }

            // set access status
            resourceData.get().setMemoryAccessStatus(accessStatus);
          }
        } else {
          // set data
          entryListData.setEntryAddressData(-1);
          entryListData.setEntryAccessSize(0L);
          // set false to read flag
          entryListData.setEntryReadData(false);
          entryListData.setEntrySymbolString("");
        }

        // check name exist or not
        if (nameFlag == true) {
          if ((entryListData.getNameAccessSize() == 0) || (entryListData.getNameAccessAddress() == -1)) {
            // set data
            nameData[0] = '\0';
            entryListData.setNameData(nameData);
            entryListData.setNameReadData(true);

            // set access status
            resourceData.get().setMemoryAccessStatus((byte) 2);
          } else {
            startLocation = debugger.getSymbolManager().createLocationByAddress(entryListData.getNameAccessAddress());
            endLocation = debugger.getSymbolManager().createLocationByAddress(
                (entryListData.getNameAccessAddress() + entryListData.getNameAccessSize() - 1L));

            // get data
            if ((startLocation != null) && (endLocation != null)) {
              // get memory data
              resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation,
                  endLocation, OUTmemoryData, OUTlostFlag);
              memoryData = OUTmemoryData.get();
              lostFlag = OUTlostFlag.get();

              // check memory data
              if ((resultFlag != true)) {
                // A failed name read sets 0x80, and the copy below is skipped, so the stored name
                // is kept.
                accessStatus = (byte) (accessStatus | 0x80);
              }

              // check memory data
              if ((lostFlag == true)) {
                accessStatus = (byte) (accessStatus | 0x04);
              }

              // set data(when it is finish normaly <0x00 is end data>)
              if (resultFlag == true) {
                // coming this case, array size is fixed
                for (int c = 0; c < nameDataLength; c++) {
                  // Copies at most 32 characters and stops at the first NUL. Characters after the
                  // terminator keep what nameData held before.
                  nameData[c] = (char) memoryData[c].byteValue();
                  if (nameData[c] == '\0') {
                    break;
                  }
                }

                // set data value
                entryListData.setNameData(nameData);
                // set false to read flag
                entryListData.setNameReadData(false);
              }
            } else {
              // set data
              nameData[0] = '\0';
              entryListData.setNameData(nameData);
              entryListData.setNameReadData(true);

              // set access status
              resourceData.get().setMemoryAccessStatus((byte) 2);
            }
          }
        } else {
          // set data
          nameData[0] = '\0';
          entryListData.setNameData(nameData);
          entryListData.setNameAccessAddress(-1);
          entryListData.setNameAccessSize(0L);
          // set false to read flag
          entryListData.setNameReadData(false);
          entryListData.setNameSymbolString("");
        }
      }

      // set data
      try {
        resultFlag = posel.entryListModifyData(resourceNumber, ((selectID) - 1L), entryListData);
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The display strings are cleared here. makeResourceDataStringArray sets them again.
      resourceData.get().setEntrySymbolStringData("");
      resourceData.get().setNameStringData("");

      // set access status
      resourceData.get().setMemoryAccessStatus(accessStatus);
    } else if (!DebugToolManager.isRunning(debugger)) {
      // old data (number data is ignored)
      // get memory data
      try {
        resultFlag = posel.entryListGetData(resourceNumber, ((selectID) - 1L), OUTentryListData);
        entryListData = OUTentryListData.get();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // get data
      if (posdm.getQueueTypeOSStruct() == true) {
        // check event status
        if (posdm.getCurrentEventStatus() != 0) {
          // check flag
          PartnerOSQueueList posql = posdm.getQueueAddressList().get(resourceNumber + 1);
          // The full queue scan runs until it succeeds once for this resource. This method only
          // ever sets the flag, so later calls skip the scan.
          if (posql.getQueueSearchFlag() != true) {
            // search all queue data
            resultFlag = posdm.getAllQueueData(resourceNumber);

            // check
            if (resultFlag == true) {
              // set flag
              posql.setQueueSearchFlag(true);
            }
          }

          // queue data
          // get entry data
          // check				
          if ((entryFlag == true) && ((updateRequest == true) || (entryListData.getEntryReadData() == true))) {
            // targetID, the OS ID, is passed here rather than the list index.
            resultFlag = posdm.getQueueTypeEntryAddress(
                resourceNumber, (byte) (-1), targetID, OUTentryAddressData, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);

            entryAddressData = OUTentryAddressData.get();
            tempAccessAddress = OUTtempAccessAddress.get();
            tempSize = OUTtempSize.get();
            accessStatus = OUTaccessStatus.get();

            // check
            if (resultFlag == true) {
              // set flag
              entryListData.setEntryReadData(false);
            }

            // set data
            entryListData.setEntryAddressData(entryAddressData);
          }

          // get name data
          // check				
          if ((nameFlag == true) && ((updateRequest == true) || (entryListData.getNameReadData() == true))) {
            resultFlag = posdm.getQueueTypeNameAddress(
                resourceNumber, (byte) (-1), targetID, OUTnameArray, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);

            nameArray = OUTnameArray.get();
            tempAccessAddress = OUTtempAccessAddress.get();
            tempSize = OUTtempSize.get();
            accessStatus = OUTaccessStatus.get();

            // check
            if (resultFlag == true) {
              // set flag
              entryListData.setNameReadData(false);
            }

            // set data
            entryListData.setNameData(nameArray);
          }
        }
      } else {
        // check event status
        if (posdm.getCurrentEventStatus() != 0) {
          // get number(not use) and data
          // check				
          if ((entryFlag == true) && ((updateRequest == true) || (entryListData.getEntryReadData() == true))) {
            resultFlag = posdm.getEntryAddress(resourceNumber, (byte) (-1), targetID, OUTentryAddressData, OUTtempAccessAddress,
                OUTtempSize, OUTaccessStatus, false);

            entryAddressData = OUTentryAddressData.get();
            tempAccessAddress = OUTtempAccessAddress.get();
            tempSize = OUTtempSize.get();
            accessStatus = OUTaccessStatus.get();

            // check
            if (resultFlag == true) {
              // set flag
              entryListData.setEntryReadData(false);
            }

            // set data
            entryListData.setEntryAddressData(entryAddressData);
          }

          // get name address
          // check				
          if ((nameFlag == true) && ((updateRequest == true) || (entryListData.getNameReadData() == true))) {
            resultFlag = posdm.getNameAddress(resourceNumber, (byte) (-1), targetID, OUTnameArray, OUTtempAccessAddress,
                OUTtempSize, OUTaccessStatus, false);

            nameArray = OUTnameArray.get();
            tempAccessAddress = OUTtempAccessAddress.get();
            tempSize = OUTtempSize.get();
            accessStatus = OUTaccessStatus.get();

            // check
            if (resultFlag == true) {
              // set flag
              entryListData.setNameReadData(false);
            }

            // set data
            entryListData.setNameData(nameArray);
          }
        }

        resourceData.get().setEntrySymbolStringData("");
        resourceData.get().setNameStringData("");

        // set access status
        resourceData.get().setMemoryAccessStatus(accessStatus);
      }
    }

    // init param
    tempAccessAddress = -1;
    tempSize = 0;
    accessStatus = (byte) 0x00;

    // check real time or window data
    if ((updateRequest == true) && (DebugToolManager.isRunning(debugger))) {
      // get kind data
      for (int k = 0; k < posrkl.getResourceKindInformationList().size(); k++) {
        // Kind information entries start at index 1. The search picks the one whose resource ID
        // equals targetID.
        posrki = posrkl.getResourceKindInformationList().get((k + 1));

        if (posrki.getResourceID() == targetID) {
          break;
        }
      }

      // get all kind data
      // get data
      resultFlag = getKindCount(resourceNumber, OUTkindCount);
      kindCount = OUTkindCount.get();

      // check
      if ((resultFlag != true) && (kindCount <= 0)) {
        return resultFlag;
      }
      // get all data 
      for (int j = 0; j < kindCount; j++) {
        // Kind data entries are 1-based: kind j is element j + 1.
        PartnerOSResourceKindData posrkd = posrki.getResourceKindDataList().get(j + 1);

        // Kinds without an address or size show -1 and keep their previous access status.
        if ((posrkd.getKindDataAccessAddress() == -1) || (posrkd.getKindDataAccessSize() == 0)) {
          // set data
          posrkd.setKindData(-1);

          continue;
        }

        // check			
        switch ((int)posrkd.getKindDataAccessSize()) {
          case 1:
          case 2:
          case 3:
          case 4:
            startLocation = debugger.getSymbolManager()
                .createLocationByAddress(posrkd.getKindDataAccessAddress());
            endLocation = debugger.getSymbolManager().createLocationByAddress(
                (posrkd.getKindDataAccessAddress() + posrkd.getKindDataAccessSize() - 1L));

            // get data
            if ((startLocation != null) && (endLocation != null)) {
              // get memory data
              resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
                  OUTmemoryData, OUTlostFlag);
              memoryData = OUTmemoryData.get();
              lostFlag = OUTlostFlag.get();

              // check memory data
              if (resultFlag != true) {
                // accessStatus is not reset per kind. Once a read fails here, the bit is also
                // stored for every later kind in this call.
                accessStatus = (byte) (accessStatus | 0x08);

                resultFlag = true;

                break;
              }

              // check memory data
              if (lostFlag == true) {
                accessStatus = (byte) (accessStatus | 0x04);
              }

              // coming this case, array size is fixed
              if (posrkd.getKindDataAccessSize() == 1) {
                // Java only handle signed byte. Make the values unsigned.
                checkData = memoryData[0];
                checkData = checkData & 0xFF;
              } else if (posrkd.getKindDataAccessSize() == 2) {
                // convert to short type
                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                memoryData = OUTmemoryData.get();
                checkData = checkData & 0xFFFF;
              } else {
                // 3byte or 4byte
                // convert to long type
                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                memoryData = OUTmemoryData.get();
              }

              // set data value
              posrkd.setKindData(checkData);
            }
            break;

          default:
            break;
        }

        // set access status
        posrkd.setKindAccessStatus(accessStatus);
      }
    } else if (!DebugToolManager.isRunning(debugger)) {
      // old data

      // get data
      resultFlag = getKindCount(resourceNumber, OUTkindCount);
      kindCount = OUTkindCount.get();

      // check
      if ((resultFlag != true) && (kindCount <= 0)) {
        return resultFlag;
      }
      // get all data
      for (long i = 0; i < kindCount; i++) {
        PartnerOSResourceKindData posrkd = posrki.getResourceKindDataList().get((int)i + 1);

        if (posdm.getQueueTypeOSStruct() == true) {
          // check event status
          if (posdm.getCurrentEventStatus() != 0) {
            // check flag
            PartnerOSQueueList posql = posdm.getQueueAddressList().get(resourceNumber + 1);
            if (posql.getQueueSearchFlag() != true) {
              // search all queue data
              resultFlag = posdm.getAllQueueData(resourceNumber);

              // check
              if (resultFlag == true) {
                // set flag
                posql.setQueueSearchFlag(true);
              }
            }

            // check update flag
            if ((updateRequest == true) || (posrkd.getKindReadData() == true)) {
              // read as queue type first, then as normal type
              resultFlag = getResourceKindQueueTypeValue(resourceNumber, (byte) (int)i, targetID, OUTvalueData, 
                  OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);

              valueData = OUTvalueData.get();
              tempAccessAddress = OUTtempAccessAddress.get();
              tempSize = OUTtempSize.get();
              accessStatus = OUTaccessStatus.get();
              readFlag = false;

              // check
              if (resultFlag != true) {
                resultFlag = getResourceKindValue(resourceNumber, (byte) (int)i, targetID, OUTvalueData,
                    OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);

                valueData = OUTvalueData.get();
                tempAccessAddress = OUTtempAccessAddress.get();
                tempSize = OUTtempSize.get();
                accessStatus = OUTaccessStatus.get();

                // check
                if (resultFlag != true) {
                  // If both readers fail, the kind stores address -1, size 0 and value 0 with its
                  // read flag set, so the next pass reads it again.
                  tempAccessAddress = -1;
                  tempSize = 0;
                  valueData = 0;
                  readFlag = true;
                }
              }

              // set data
              posrkd.setKindDataAccessAddress(tempAccessAddress);
              posrkd.setKindDataAccessSize(tempSize);
              posrkd.setKindData(valueData);
              posrkd.setKindReadData(readFlag);
              posrkd.setKindAccessStatus(accessStatus);
            }
          } else {
            // set data
            posrkd.setKindDataAccessAddress(tempAccessAddress);
            posrkd.setKindDataAccessSize(tempSize);
            posrkd.setKindData(valueData);
            posrkd.setKindReadData(readFlag);
            posrkd.setKindAccessStatus(accessStatus);
          }
        } else {
          // check event status
          if (posdm.getCurrentEventStatus() != 0) {
            // check update flag
            if ((updateRequest == true) || (posrkd.getKindReadData() == true)) {
              resultFlag = getResourceKindValue(resourceNumber, (byte) (int)i, targetID, OUTvalueData,
                  OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);

              valueData = OUTvalueData.get();
              tempAccessAddress = OUTtempAccessAddress.get();
              tempSize = OUTtempSize.get();
              accessStatus = OUTaccessStatus.get();
              readFlag = false;

              // check
              if (resultFlag != true) {
                tempAccessAddress = -1;
                tempSize = 0;
                valueData = 0;
                readFlag = true;
              }

              // set data
              posrkd.setKindDataAccessAddress(tempAccessAddress);
              posrkd.setKindDataAccessSize(tempSize);
              posrkd.setKindData(valueData);
              posrkd.setKindReadData(readFlag);
              posrkd.setKindAccessStatus(accessStatus);
            }
          } else {
            // set data
            posrkd.setKindDataAccessAddress(tempAccessAddress);
            posrkd.setKindDataAccessSize(tempSize);
            posrkd.setKindData(valueData);
            posrkd.setKindReadData(readFlag);
            posrkd.setKindAccessStatus(accessStatus);
          }
        }
      }
    }

    return resultFlag;
  }

  /**
   * <p>
   * Set target resource data from memory data(Only Realtime mode).<br>
   * </p>
   * 
   * @param resourceNumber
   *          resource type
   * @param kindNumber
   *          the kind number
   * @param displayCondition
   *          display condition
   * @param selectID
   *          ID
   * @param refreshColumn
   *          refresh column
   * @param[out] resourceData resource data
   * @param updateRequest
   *          true:get real time data, false:get window data
   * @param resourceDataNow
   *          resource data of previous condition
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean setTargetResourceData_RealTime(byte resourceNumber, byte kindNumber, byte displayCondition, long selectID,
      byte[] refreshColumn, Out<PartnerOSResourceInformation> resourceData, boolean updateRequest,
      PartnerOSResourceInformation resourceDataNow) {
    // Live re-read of kind values only; entry and name data are not touched. refreshColumn is
    // indexed by kind number and needs at least kindCount elements. A 0 skips that kind and keeps
    // its stored value and status.
    boolean resultFlag = false;

    ILocation startLocation = null;
    ILocation endLocation = null;
    long checkData = 0;
    char[] nameData = new char[32];
    nameData[0] = '\0';
    byte accessStatus = 0;
    Out<Byte> OUTaccessStatus = new Out<>();
    OUTaccessStatus.set(accessStatus);

    // memory data
    Byte[] memoryData = null;
    Out<Byte[]> OUTmemoryData = new Out<>();
    OUTmemoryData.set(memoryData);

    boolean lostFlag = false;
    Out<Boolean> OUTlostFlag = new Out<>();
    OUTlostFlag.set(lostFlag);

    long entryAddressData = -1;
    Out<Long> OUTentryAddressData = new Out<>();
    OUTentryAddressData.set(entryAddressData);

    long tempAccessAddress = -1;
    Out<Long> OUTtempAccessAddress = new Out<>();
    OUTtempAccessAddress.set(tempAccessAddress);

    long tempSize = 0;
    Out<Long> OUTtempSize = new Out<>();
    OUTtempSize.set(tempSize);

    long valueData = 0;
    Out<Long> OUTvalueData = new Out<>();
    OUTvalueData.set(valueData);
    
    int kindCount = 0;
    Out<Integer> OUTkindCount = new Out<>();
    OUTkindCount.set(kindCount);

    String symbolData = "";
    Out<String> OUTsymbolData = new Out<>();
    OUTsymbolData.set(symbolData);

    boolean entryFlag = false;
    Out<Boolean> OUTentryFlag = new Out<>();
    OUTentryFlag.set(entryFlag);

    boolean nameFlag = false;
    Out<Boolean> OUTnameFlag = new Out<>();
    OUTnameFlag.set(nameFlag);

    PartnerOSEntryInformation entryListData = null;
    Out<PartnerOSEntryInformation> OUTentryListData = new Out<>();
    OUTentryListData.set(entryListData);
    
    // OS number limit
    int maxData = -1;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);

    int minData = -1;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    // set base data
    resourceData.set(resourceDataNow);
    resourceData.get().setResourceType(resourceNumber);
    resourceData.get().setResourceKindType(kindNumber);
    resourceData.get().setResourceID(selectID);
    resourceData.get().setNotationInformation(displayCondition);

    // get number data
    // check number
    resultFlag = posdm.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
    maxData = OUTmaxData.get();
    minData = OUTminData.get();
    // check
    if (resultFlag != true) {
      return false;
    }

    // check min and max number
    if ((maxData == 0) && (minData == 0)) {
      if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)
          .getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
        return false;
      }
    }

    // Same ID conversion as setTargetResourceData: selectID becomes (selectID - minData) + 1 for
    // the 1-based kind list.
    long targetID = selectID;
    // convert ID to list index
    selectID = ((selectID - minData) + 1);

    // get target data
    PartnerOSResourceKindList posrkl = getResourceKindList().get(resourceNumber + 1);
    PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList().get((int)selectID);

    // update modify data
    // get all kind data
    // get data
    resultFlag = getKindCount(resourceNumber, OUTkindCount);
    kindCount = OUTkindCount.get();

    // check
    if ((resultFlag != true) && (kindCount <= 0)) {
      return resultFlag;
    }

    // get all data
    for (int j = 0; j < kindCount; j++) {
      // check flag
      if (refreshColumn[j] == 0) {
        continue;
      }

      PartnerOSResourceKindData posrkd = posrki.getResourceKindDataList().get(j + 1);

      if ((posrkd.getKindDataAccessAddress() == -1) || (posrkd.getKindDataAccessSize() == 0)) {
        // set data
        posrkd.setKindData(-1);

        continue;
      }

      // check			
      switch ((int)posrkd.getKindDataAccessSize()) {
        case 1:
        case 2:
        case 3:
        case 4:
          startLocation = debugger.getSymbolManager().createLocationByAddress(
              posrkd.getKindDataAccessAddress());
          endLocation = debugger.getSymbolManager().createLocationByAddress(
              (posrkd.getKindDataAccessAddress() + posrkd.getKindDataAccessSize() - 1L));

          // get data
          if ((startLocation != null) && (endLocation != null)) {
            // get memory data
            resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData,
                OUTlostFlag);
            memoryData = OUTmemoryData.get();
            lostFlag = OUTlostFlag.get();

            // check memory data
            if (resultFlag != true) {
              // As in setTargetResourceData, status bits accumulate across kinds within one call.
              accessStatus = (byte) (accessStatus | 0x08);

              resultFlag = true;

              break;
            }

            // check memory data
            if (lostFlag == true) {
              accessStatus = (byte) (accessStatus | 0x04);
            }

            // coming this case, array size is fixed
            if (posrkd.getKindDataAccessSize() == 1) {
              // Java only handle signed byte. Make the values unsigned.
              checkData = memoryData[0];
              checkData = checkData & 0xFF;
            } else if (posrkd.getKindDataAccessSize() == 2) {
              // convert to short type
              checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
              memoryData = OUTmemoryData.get();
              checkData = checkData & 0xFFFF;
            } else {
              // 3byte or 4byte
              // convert to long type
              checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
              memoryData = OUTmemoryData.get();
            }

            // set data value
            posrkd.setKindData(checkData);
          }
          break;

        default:
          break;
      }

      // set access status
      posrkd.setKindAccessStatus(accessStatus);
    }

    return resultFlag;
  }

  /**
   * <p>
   * Make string array from resource data.<br>
   * </p>
   * 
   * @param resourceData
   *          resource data (including kind data)
   * @param[out] rowStringData string array of resource data
   * @param[out] valueStringData string of value
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean makeResourceDataStringArray(PartnerOSResourceInformation resourceData,
      Out<String[]> rowStringData, Out<String> valueStringData) {
    // Builds one display row: column 0 is the ID, 1 the name, 2 the entry symbol, and one column
    // per kind from 3 on. With 32 columns, at most 29 kinds appear. It also writes the built
    // strings back into resourceData, the entry list and the kind list, and stores resourceData
    // into tab resourceType + 1. After the count checks it returns true even when no row is
    // produced.
    boolean resultFlag = false;

    String resourceIDString = "";
    String resourceNameString = "";
    String resourceEntryString = "";
    String resourceKindString = "";

    boolean dataEffective = false;
    Out<Boolean> OUTdataEffective = new Out<>();
    OUTdataEffective.set(dataEffective);

    // OS number limit
    int maxData = 0;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);

    int minData = 0;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    long resultDataUint = -1;
    Out<Long> OUTresultDataUint = new Out<>();
    OUTresultDataUint.set(resultDataUint);

    String resultDataString = "";
    Out<String> OUTresultDataString = new Out<>();
    OUTresultDataString.set(resultDataString);

    boolean entryUse = false;
    Out<Boolean> OUTentryUse = new Out<>();
    OUTentryUse.set(entryUse);

    boolean nameUse = false;
    Out<Boolean> OUTnameUse = new Out<>();
    OUTnameUse.set(nameUse);

    int kindCount = 0;
    Out<Integer> OUTkindCount = new Out<>();
    OUTkindCount.set(kindCount);

    String nameString = "";
    Out<String> OUTnameString = new Out<>();
    OUTnameString.set(nameString);

    PartnerOSEntryInformation entryData = null;
    Out<PartnerOSEntryInformation> OUTentryData = new Out<>();
    OUTentryData.set(entryData);

    String stringWork = "";    
    Out<String> OUTstringWork = new Out<>();
    OUTstringWork.set(stringWork);

    // initialize
    rowStringData.set(null);
    valueStringData.set("");

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    String[] tempStringArray = new String[32];
    // initialize
    for (int i = 0; i < tempStringArray.length; i++) {
      tempStringArray[i] = new String();
      tempStringArray[i] = "";
    }

    // check name address and entry address function flag
    posdm.isEntryFunction(resourceData.getResourceType(), OUTentryUse);
    entryUse = OUTentryUse.get();

    posdm.isNameFunction(resourceData.getResourceType(), OUTnameUse);
    nameUse = OUTnameUse.get();

    // check number
    resultFlag = posdm.getResourceCount(resourceData.getResourceType(), OUTmaxData, OUTminData);
    maxData = OUTmaxData.get();
    minData = OUTminData.get();
    // check
    if (resultFlag != true) {
      return false;
    }

    // check min and max number
    if ((maxData == 0) && (minData == 0)) {
      if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList()
          .get(resourceData.getResourceType()).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
        return false;
      }
    }

    // set number
    long selectValue = ((resourceData.getResourceID() - minData) + 1);

    // get target data
    PartnerOSEntryList posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

    try {
      // get entry and name data
      posel.entryListGetData(resourceData.getResourceType(), (selectValue - 1L), OUTentryData);
      entryData = OUTentryData.get();
    } catch (Exception e) {
      e.printStackTrace();
    }

    PartnerOSResourceKindList posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
    PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList()
        .get((int)selectValue);

    // set ID string
    resourceIDString = PartnerOSTools.makeFormatString("%d", resourceData.getResourceID());

    // set ID string
    resourceData.setIDStringData(resourceIDString);

    // set name string
    if (nameUse == true) {
      // check name address
      if (entryData.getNameAccessAddress() == -1) {
        resourceNameString = " ";
      } else if (entryData.getNameAccessSize() == 0) {
        resourceNameString = " ";
      }

      // get type and data
      resultFlag = posdm.getTestDataData(resourceData, (byte) 0, (byte) 1, OUTresultDataUint, OUTresultDataString,
          OUTdataEffective);
      resultDataUint = OUTresultDataUint.get();
      resultDataString = OUTresultDataString.get();
      dataEffective = OUTdataEffective.get();

      if (resultFlag != true) {
        resourceNameString = "?????";
      } else {
        if (dataEffective != true) {
          resourceNameString = " ";
        } else {
          // check type
          if (resultDataString.equals("TYPE_CHAR")) {
            // convert form char array to string
            OUTnameString.set(new String(entryData.getNameData()));
          } else {
            // copy data
            OUTnameString.set(resultDataString);
          }

          // TYPE_CHAR names come from the character data cached in the entry list; other types use
          // the string from getTestDataData. The name is trimmed on the right, and an empty result
          // shows as a single space.
          resourceNameString = OUTnameString.get();

          // trim end space
          resourceNameString = PartnerOSTools.trim_Null(resourceNameString, PartnerOSTools.TrimTypeEnum.RIGHTSIDE);

          // if it is trimed, 0 length
          if (resourceNameString.length() <= 0) {
            resourceNameString = " ";
          }
        }
      }
    } else {
      resourceNameString = "";
    }

    // set name symbol data
    resourceData.setNameStringData(resourceNameString);

    // set name data
    entryData.setNameSymbolString(resourceNameString);

    dataEffective = false;

    // set Entry string
    if (entryUse == true) {
      // check entry address
      if (entryData.getEntryAccessAddress() == -1) {
        resourceEntryString = " ";
      } else if (entryData.getEntryAccessSize() == 0) {
        resourceEntryString = " ";
      }

      // get type and data
      resultFlag = posdm.getTestDataData(resourceData, (byte) 1, (byte) 1, OUTresultDataUint, OUTresultDataString,
          OUTdataEffective);
      resultDataUint = OUTresultDataUint.get();
      resultDataString = OUTresultDataString.get();
      dataEffective = OUTdataEffective.get();

      if (resultFlag != true) {
        resourceEntryString = "?????";
      } else if (dataEffective != true) {
        // check data
        resourceEntryString = " ";
      }

      // check debug condition
      if (DebugToolManager.isRunning(debugger) != true) {
        // set target address
        PartnerOSManager.getInstance().debugManager_AddressToSymbol(OUTnameString, resultDataUint);
        // While stopped, the symbol lookup result replaces whatever was set above, '?????'
        // included. While running, the entry symbol string stored by the previous call of this
        // method is shown.
        resourceEntryString = OUTnameString.get();
        if (resourceEntryString.length() <= 0) {
          resourceEntryString = "";
        }
      } else {
        // use the stored entry symbol data while running
        resourceEntryString = entryData.getEntrySymbolStringData();
      }
    } else {
      resourceEntryString = "";
    }

    // set entry symbol data
    resourceData.setEntrySymbolStringData(resourceEntryString);

    // set entry data
    entryData.setEntrySymbolString(resourceEntryString);

    // set kind data
    String[] ValueList = null;

    // get kind count
    resultFlag = getKindCount(resourceData.getResourceType(), OUTkindCount);
    kindCount = OUTkindCount.get();
    if ((resultFlag == true) && (kindCount > 0)) {
      // make output array
      ValueList = new String[(int)(long)kindCount];

      for (int i = 0; i < kindCount; i++) {
        // allocate heap
        ValueList[i] = new String();

        // get size and data kind
        resultFlag = posdm.getTestDataData(resourceData, (byte) i, (byte) 2, OUTresultDataUint,
            OUTresultDataString, OUTdataEffective);
        resultDataUint = OUTresultDataUint.get();
        resultDataString = OUTresultDataString.get();
        dataEffective = OUTdataEffective.get();

        if (resultFlag != true) {
          ValueList[i] = "?????";
        } else if (dataEffective != true) {
          // output only check point
          ValueList[i] = " ";
        } else if (resultDataString.equals("TYPE_SYMBOL")) {
          // check access flag				
          if ((posrki.getResourceKindDataList().get(i + 1).getKindDataAccessAddress() != -1)
              && (posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize() != 0)) {
            String tempvalueString = ValueList[i];
            Out<String> OUTtempvalueString = new Out<>();
            OUTtempvalueString.set(tempvalueString);

            // check debug condition
            if (DebugToolManager.isRunning(debugger) != true) {
              // set target address
              PartnerOSManager.getInstance().debugManager_AddressToSymbol(OUTtempvalueString, resultDataUint);
              tempvalueString = OUTtempvalueString.get();
              ValueList[i] = tempvalueString;
            }

            // make string
            if (ValueList[i].length() <= 0) {
              // An empty symbol falls back to 8 hex digits: 0x1234 shows as 00001234. While
              // running the lookup is skipped, so this fallback is always used then.
              ValueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);
            }
          } else {
            ValueList[i] = "";
          }
        } else if (resultDataString.equals("TYPE_VALUE16")) {
          // get size
          switch ((int)
              posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize()) {
            // check
            case 1:
              // Hex width follows the access size: 1 byte gives 2 digits and 4 bytes give 8.
              // Example: 0x3A with size 2 shows as 003a.
              ValueList[i] = PartnerOSTools.makeFormatString("%02x", resultDataUint);

              break;
            case 2:
              ValueList[i] = PartnerOSTools.makeFormatString("%04x", resultDataUint);

              break;
            case 3:
              ValueList[i] = PartnerOSTools.makeFormatString("%06x", resultDataUint);

              break;
            case 4:
              ValueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);

              break;
            default:
              ValueList[i] = "";

              break;
          }
        } else if (resultDataString.equals("TYPE_VALUE10")) {
          // check access flag				
          if ((posrki.getResourceKindDataList().get(i + 1).getKindDataAccessAddress() != -1)
              && (posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize() != 0)) {
            ValueList[i] = PartnerOSTools.makeFormatString("%d", resultDataUint);
          } else {
            ValueList[i] = "";
          }
        } else {
          ValueList[i] = resultDataString;
        }
      }
    } else {
      ValueList = null;
    }

    // set access status
    if ((resourceData.getMemoryAccessStatus() & ~0x7f) != 0) {
      // Only bit 0x80 of the memory access status, set by failed entry or name reads, turns the
      // name column into '* '.
      resourceNameString = "* ";
    }

    // set kind access status
    if (ValueList != null) {
      for (int i = 0; i < ValueList.length; i++) {
        // get
        byte KindAccessStatus = posrki.getResourceKindDataList().get(i + 1).getKindAccessStatus();

        // 0x04 (lost data) takes precedence over 0x08 (failed read) when both are set. Either one
        // replaces the formatted value.
        if ((KindAccessStatus & 0x04) != 0) {
          ValueList[i] = "? ";
        } else if ((KindAccessStatus & 0x08) != 0) {
          ValueList[i] = "* ";
        }
      }
    }

    // set array
    int kindArrayCount = 0;
    for (int i = 0; i < tempStringArray.length; i++) {
      switch (i) {
        case 0:
          tempStringArray[i] = resourceIDString;
          break;
        case 1:
          tempStringArray[i] = resourceNameString;

          break;
        case 2:
          tempStringArray[i] = resourceEntryString;

          break;
        default:
          // check for kind data
          if ((3 <= i) && (ValueList != null) && (kindArrayCount <= (ValueList.length - 1))) {
            // The kind string is stored 0-based (element i - 3, which is the kind number), while
            // kind values above are read 1-based (element kind + 1).
            // makeResourceDataStringArray_RealTime reads the string back from this same 0-based
            // element.
            tempStringArray[i] = ValueList[kindArrayCount];

            // get kind control data
            ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

            // set modified data
            posrkidl.get(i - 3).setKindStringData(ValueList[kindArrayCount]);

            // count up
            kindArrayCount++;
          }

          break;
      }
    }

    try {
      // set entry data
      posel.entryListModifyData(resourceData.getResourceType(), (selectValue - 1L), entryData);

      // set resource data
      resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // check
    if (nameUse == true) {
      // set only when name string exists
      if (!tempStringArray[1].isBlank()) {
        // A blank name withholds the row, including the single space used for a missing name.
        // rowStringData then stays null while true is returned.
        rowStringData.set(tempStringArray);
      }
    } else {
      rowStringData.set(tempStringArray);
    }

    return true;
  }

  /**
   * <p>
   * Make string array from resource data(Only Realtime mode).<br>
   * </p>
   * 
   * @param resourceData
   *          resource data (including kind data)
   * @param refreshColumn
   *          refresh column
   * @param[out] rowStringData string array of resource data
   * @param[out] valueStringData string of value(not used)
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean makeResourceDataStringArray_RealTime(PartnerOSResourceInformation resourceData, byte[] refreshColumn,
      Out<String[]> rowStringData, Out<String> valueStringData) {
    // Rebuilds a row after setTargetResourceData_RealTime. ID, name and entry come from the
    // strings stored by makeResourceDataStringArray, and only kinds with a non-zero refreshColumn
    // entry are formatted again. refreshColumn needs at least kindCount elements. Unlike the full
    // version, it writes nothing back and always returns a row.
    boolean resultFlag = false;

    String resourceIDString = "";
    String resourceNameString = "";
    String resourceEntryString = "";
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    boolean dataEffective = false;
    Out<Boolean> OUTdataEffective = new Out<>();
    OUTdataEffective.set(dataEffective);

    // OS number limit
    int maxData = 0;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);

    int minData = 0;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    long resultDataUint = -1;
    Out<Long> OUTresultDataUint = new Out<>();
    OUTresultDataUint.set(resultDataUint);

    String resultDataString = "";
    Out<String> OUTresultDataString = new Out<>();
    OUTresultDataString.set(resultDataString);

    boolean entryUse = false;
    Out<Boolean> OUTentryUse = new Out<>();
    OUTentryUse.set(entryUse);

    boolean nameUse = false;
    Out<Boolean> OUTnameUse = new Out<>();
    OUTnameUse.set(nameUse);

    int kindCount = 0;
    Out<Integer> OUTkindCount = new Out<>();
    OUTkindCount.set(kindCount);

    String stringWork = "";
    Out<String> OUTstringWork = new Out<>();
    OUTstringWork.set(stringWork);

    // initialize
    rowStringData.set(null);
    valueStringData.set("");

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    String[] tempStringArray = new String[32];
    // initialize
    for (int i = 0; i < tempStringArray.length; i++) {
      tempStringArray[i] = new String();
      tempStringArray[i] = "";
    }

    // check name address and entry address function flag
    posdm.isEntryFunction(resourceData.getResourceType(), OUTentryUse);
    entryUse = OUTentryUse.get();

    posdm.isNameFunction(resourceData.getResourceType(), OUTnameUse);
    nameUse = OUTnameUse.get();

    // check number
    resultFlag = posdm.getResourceCount(resourceData.getResourceType(), OUTmaxData, OUTminData);
    maxData = OUTmaxData.get();
    minData = OUTminData.get();
    // check
    if (resultFlag != true) {
      return false;
    }

    // check min and max number
    if ((maxData == 0) && (minData == 0)) {
      if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList()
          .get(resourceData.getResourceType()).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
        return false;
      }
    }

    // set number
    long selectValue = ((resourceData.getResourceID() - minData) + 1);

    // get target data
    PartnerOSResourceKindList posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
    PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList()
        .get((int)selectValue);

    // get ID data
    resourceIDString = resourceData.getIDStringData();

    // get name data
    if (nameUse == true) {
      resourceNameString = resourceData.getNameStringData();
    }

    // get entry data
    if (entryUse == true) {
      resourceEntryString = resourceData.getEntrySymbolStringData();
    }

    // set kind data
    String[] ValueList = null;

    // get kind count
    resultFlag = getKindCount(resourceData.getResourceType(), OUTkindCount);
    kindCount = OUTkindCount.get();
    if ((resultFlag == true) && (kindCount > 0)) {
      // make output array
      ValueList = new String[(int)(long)kindCount];

      // loop
      for (int i = 0; i < kindCount; i++) {
        // allocate heap
        ValueList[i] = new String();

        // get size and data kind
        resultFlag = posdm.getTestDataData(resourceData, (byte) i, (byte) 2, OUTresultDataUint,
            OUTresultDataString, OUTdataEffective);
        resultDataUint = OUTresultDataUint.get();
        resultDataString = OUTresultDataString.get();
        dataEffective = OUTdataEffective.get();

        if (refreshColumn[i] == 0) {
          // keep the stored string for columns that are not refreshed
          ValueList[i] = posrki.getResourceKindDataList().get(i).getKindStringData();

          continue;
        }

        if (resultFlag != true) {
          ValueList[i] = "?????";
        } else if (dataEffective != true) {
          // output only check point
          ValueList[i] = " ";
        } else if (resultDataString.equals("TYPE_SYMBOL")) {
          // check access flag				
          if ((posrki.getResourceKindDataList().get(i + 1).getKindDataAccessAddress() != -1)
              && (posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize() != 0)) {
            String tempvalueString = ValueList[i];
            Out<String> OUTtempvalueString = new Out<>();
            OUTtempvalueString.set(tempvalueString);
            
            // check debug condition
            if (DebugToolManager.isRunning(debugger) != true) {
              // set target address
              PartnerOSManager.getInstance().debugManager_AddressToSymbol(OUTtempvalueString, resultDataUint);
              tempvalueString = OUTtempvalueString.get();
              ValueList[i] = tempvalueString;
            }

            // make string
            if (ValueList[i].length() <= 0) {
              ValueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);
            }
          } else {
            ValueList[i] = "";
          }
        } else if (resultDataString.equals("TYPE_VALUE16")) {
          // get size
          switch ((int)
              posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize()) {
            // check
            case 1:
              ValueList[i] = PartnerOSTools.makeFormatString("%02x", resultDataUint);

              break;
            case 2:
              ValueList[i] = PartnerOSTools.makeFormatString("%04x", resultDataUint);

              break;
            case 3:
              ValueList[i] = PartnerOSTools.makeFormatString("%06x", resultDataUint);

              break;
            case 4:
              ValueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);

              break;
            default:
              ValueList[i] = "";

              break;
          }
        } else if (resultDataString.equals("TYPE_VALUE10")) {
          // check access flag				
          if ((posrki.getResourceKindDataList().get(i + 1).getKindDataAccessAddress() != -1)
              && (posrki.getResourceKindDataList().get(i + 1).getKindDataAccessSize() != 0)) {
            ValueList[i] = PartnerOSTools.makeFormatString("%d", resultDataUint);
          } else {
            ValueList[i] = "";
          }
        } else {
          ValueList[i] = resultDataString;
        }
      }
    } else {
      ValueList = null;
    }

    // set kind access status
    if (ValueList != null) {
      for (int i = 0; i < ValueList.length; i++) {
        // get
        byte KindAccessStatus = posrki.getResourceKindDataList().get(i + 1).getKindAccessStatus();

        if ((KindAccessStatus & 0x04) != 0) {
          ValueList[i] = "? ";
        } else if ((KindAccessStatus & 0x08) != 0) {
          ValueList[i] = "* ";
        }
      }
    }

    // set array
    int kindArrayCount = 0;
    for (int i = 0; i < tempStringArray.length; i++) {
      switch (i) {
        case 0:
          tempStringArray[i] = resourceIDString;
          break;
        case 1:
          tempStringArray[i] = resourceNameString;

          break;
        case 2:
          tempStringArray[i] = resourceEntryString;

          break;
        default:
          // check for kind data
          if ((3 <= i) && (ValueList != null) && (kindArrayCount <= (ValueList.length - 1))) {
            tempStringArray[i] = ValueList[kindArrayCount];

            // count up
            kindArrayCount++;
          }

          break;
      }
    }

    // set result
    rowStringData.set(tempStringArray);

    return true;
  }

  /**
   * <p>
   * Create task string.<br>
   * </p>
   * 
   * @param targetID
   *          target ID
   * @param[out] stringIDData running task or not
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean makeTaskString(long targetID, Out<String> stringIDData) {
    // Builds the task label for targetID: '<name> (ID:n)' or '<name> (No.:n)' depending on
    // isIDConcept, or just '(ID:n)' when no name is known. Example: a current-task display name T1
    // with ID 5 gives 'T1 (ID:5)'.
    boolean resultFlag = false;

    String stringTempData = "";
    String stringEntryData = "";
    Out<String> OUTstringEntryData = new Out<>();
    OUTstringEntryData.set(stringEntryData);

    long accessAddress = -1;
    Out<Long> OUTaccessAddress = new Out<>();
    OUTaccessAddress.set(accessAddress);

    long accessSize = 0;
    Out<Long> OUTaccessSize = new Out<>();
    OUTaccessSize.set(accessSize);

    long entryData = -1;
    Out<Long> OUTentryData = new Out<>();
    OUTentryData.set(entryData);

    PartnerOSEntryInformation entryListData = null;
    Out<PartnerOSEntryInformation> OUTentryListData = new Out<>();
    OUTentryListData.set(entryListData);
    
    boolean useType = false;
    Out<Boolean> OUTuseType = new Out<>();
    OUTuseType.set(useType);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    // check
    resultFlag = posdm.isIDConcept(0, OUTuseType);
    useType = OUTuseType.get();

    // check current task
    if (targetID == posdm.getPartnerOSDefineDecidedData()
        .getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList().get(0)
        .getPartnerOSCurrentData().getValueOSID()) {
      // check
      if (!"NONE".equals(posdm.getPartnerOSDefineDecidedData()
          .getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList().get(0)
          .getPartnerOSCurrentData().getStringOSIDStatus())) {
        // For the current task, the name comes from the current-task definition. A status of NONE
        // gives the bare '(ID:n)' form with no leading space.
        stringTempData = posdm.getPartnerOSDefineDecidedData()
            .getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList().get(0)
            .getPartnerOSCurrentData().getStringDisplayOSID();

        if (useType == true) {
          // ID concept
          stringTempData += " (ID:";
        } else {
          // number concept
          stringTempData += " (No.:";
        }

        stringTempData += PartnerOSTools.makeFormatString("%d", targetID);

        // string finish
        stringTempData += ")";
      } else {
        if (useType == true) {
          // ID concept
          stringTempData += "(ID:";
        } else {
          // number concept
          stringTempData += "(No.:";
        }

        stringTempData += PartnerOSTools.makeFormatString("%d", targetID);

        // string finish
        stringTempData += ")";
      }

      stringIDData.set(stringTempData);
      return true;
    }

    // OS number limit
    int maxData = 0;
    Out<Integer> OUTmaxData = new Out<>();
    OUTmaxData.set(maxData);

    int minData = 0;
    Out<Integer> OUTminData = new Out<>();
    OUTminData.set(minData);

    // check number
    resultFlag = posdm.getResourceCount((byte) 0, OUTmaxData, OUTminData);
    maxData = OUTmaxData.get();
    minData = OUTminData.get();
    // check
    if (resultFlag != true) {
      return resultFlag;
    }

    // check min and max number
    if ((maxData == 0) && (minData == 0)) {
      if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(0)
          .getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
        return false;
      }
    }

    // check limit
    if ((minData > targetID) || (targetID > maxData)) {
      // empty string
      stringIDData.set("");

      // IDs outside minData to maxData give an empty label with true.
      return true;
    }

    // get task type entry list
    PartnerOSEntryList posel = posdm.getEntryAddressList().get(1);

    // Tasks are resource 0, stored at entry list index 1. The entry index is targetID - 1, without
    // the minData offset used by the other methods.
    try {
      // get entry data and name data
      posel.entryListGetData(0L, targetID - 1, OUTentryListData);
      entryListData = OUTentryListData.get();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // check entry address
    if (entryListData.getEntryAddressData() != -1) {
      // check debugger running or not
      if (DebugToolManager.isRunning(debugger)) {
        // running
        stringEntryData = entryListData.getEntrySymbolStringData();
      } else {
        // not running
        resultFlag = PartnerOSManager.getInstance().debugManager_AddressToSymbol(OUTstringEntryData, entryListData.getEntryAddressData());
        stringEntryData = OUTstringEntryData.get();

        // check
        if (resultFlag != true) {
          // A failed symbol lookup does not fail the label; the name part is simply left out.
          stringEntryData = "";
          resultFlag = true;
        }
      }
    } else {
      stringEntryData = "";
    }

    // set string
    if (stringEntryData.length() > 0) {
      stringTempData = stringEntryData;

      // string addition
      stringTempData += " ";
    }

    if (useType == true) {
      // ID concept
      stringTempData += "(ID:";
    } else {
      // number concept
      stringTempData += "(No.:";
    }

    stringTempData += PartnerOSTools.makeFormatString("%d", targetID);

    // string finish
    stringTempData += ")";

    stringIDData.set(stringTempData);

    return resultFlag;
  }

  /**
   * <p>
   * Create text file data.<br>
   * </p>
   * 
   * @param path
   *          Path where text file will be created
   * 
   * @return void
   */
  public void saveTextFile(String path) {
    // Writes the active panel as tab-separated UTF-8 text: a header, then exactly one section. The
    // section is chosen in this order: profile when tab 0 is active and profiling is enabled and
    // in use; stack when the active tab kind is 3; otherwise the active resource tab. Each section
    // closes the writer and returns. I/O errors are only printed.
    StringBuilder headerStringBuilder = new StringBuilder();
    boolean resultFlag = false;
    float percent = 0;
    long tabCount = 0;
    byte profileIndex = 0;
    long dataCount = 0;
    String stringWork = "";
    long entryCount = 0;
    Out<Long> OUTentryCount = new Out<>();
    OUTentryCount.set(entryCount);
    String stringData = "";
    String stringValue = "";
    Out<String> OUTstringValue = new Out<>();
    OUTstringValue.set(stringValue);
    long profileCount = 0;
    Out<Long> OUTprofileCount = new Out<>();
    OUTprofileCount.set(profileCount);
    long subprofileCount = 0;
    Out<Long> OUTsubprofileCount = new Out<>();
    OUTsubprofileCount.set(subprofileCount);
    byte errorType = 0;
    Out<Byte> OUTerrorType = new Out<>();
    OUTerrorType.set(errorType);
    String[] profileDisplayArray = null;
    Out<String[]> OUTprofileDisplayArray = new Out<>();
    OUTprofileDisplayArray.set(profileDisplayArray);
    String[] resourceDisplayArray = null;
    Out<String[]> OUTresourceDisplayArray = new Out<>();
    OUTresourceDisplayArray.set(resourceDisplayArray);
    String[] stackDisplayArray = null;
    Out<String[]> outStackDisplayArray = new Out<>();
    outStackDisplayArray.set(stackDisplayArray);
    long resourceCount = 0;
    Out<Long> OUTresourceCount = new Out<>();
    OUTresourceCount.set(resourceCount);
    String resourceString = "";
    Out<String> OUTresourceString = new Out<>();
    OUTresourceString.set(resourceString);

    String valueStringData = "";
    Out<String> OUTvalueStringData = new Out<>();
    OUTvalueStringData.set(valueStringData);

    boolean functionEnable = false;
    Out<Boolean> OUTfunctionEnable = new Out<>();
    OUTfunctionEnable.set(functionEnable);
    boolean useEnable = false;
    Out<Boolean> OUTuseEnable = new Out<>();
    OUTuseEnable.set(useEnable);

    final String NewLine = System.getProperty("line.separator");

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    // Header

    headerStringBuilder.append("e2 studio RTOS Aware Debugging Plug-in");
    headerStringBuilder.append(NewLine);

    headerStringBuilder.append("OS name: ");
    headerStringBuilder.append(posdm.getSessionSelectOSName());
    headerStringBuilder.append(NewLine);

    PrintWriter p_writer = null;
    try {
      p_writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF-8")));

      p_writer.println(headerStringBuilder.toString());

      PartnerOSProfileManager pospm = PartnerOSProfileManager.getInstance();
      PartnerOSResourceManager posrm = PartnerOSResourceManager.getInstance();

      // check
      resultFlag = pospm.checkProfileFunction(OUTfunctionEnable, OUTuseEnable);
      functionEnable = OUTfunctionEnable.get();
      useEnable = OUTuseEnable.get();
      if ((resultFlag == true) && (functionEnable == true) && (useEnable == true) && (posrm.getPartnerOSResourcePanel().getActiveTabNumber() == 0)) {
        // make string

        stringWork = TAB_NAME_OPEN + "Profile" + TAB_NAME_CLOSE;

        p_writer.println(stringWork);

        resultFlag = pospm.getProfilePanelHeader(OUTprofileDisplayArray);
        profileDisplayArray = OUTprofileDisplayArray.get();

        if (resultFlag == true) {
          // set array
          stringWork = "";
          stringData = "";
          // Profile rows use the first 7 columns, with embedded NUL characters removed.
          for (int lineData = 0; lineData < 7; lineData++) {
            stringWork = profileDisplayArray[lineData].replace("\0", "");

            stringData += stringWork;

            // tab setting
            stringData += TAB;
          }

          p_writer.println(stringData);

          // make delimiter
          stringWork = "------------------------------------------------------------------------------";
          p_writer.println(stringWork);

          // get data count
          pospm.getProfileLineCount(-1, -1L, OUTprofileCount, OUTerrorType);
          profileCount = OUTprofileCount.get();
          errorType = OUTerrorType.get();

          // add data
          ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData()
              .getProfileBlockList();
          for (int loop1 = 0; loop1 < profileCount; loop1++) {
            // enable or disable
            if ((profileList.get(loop1).getProfileDefineType() != 0)
                && (profileList.get(loop1).getProfileDefineType() != 1)) {
              // set array
              stringWork = "";
              stringData = "";

              // make string for top block
              resultFlag = pospm.getProfileStringData(loop1, -1, OUTprofileDisplayArray, OUTerrorType);
              profileDisplayArray = OUTprofileDisplayArray.get();
              errorType = OUTerrorType.get();
              if (resultFlag == true) {
                // make string array
                for (int lineData = 0; lineData < 7; lineData++) {
                  stringWork = profileDisplayArray[lineData].replace("\0", "");

                  stringData += stringWork;
                  // tab setting
                  stringData += TAB;
                }
              } else {
                stringData = "???" + TAB + " " + TAB + " " + TAB + " " + TAB + "???" + TAB + "???" + TAB;

                p_writer.println(stringData);
              }

              p_writer.println(stringData);

              // check enable or disable
              if (profileList.size() <= 0) {
                continue;
              }

              if (profileList.get(loop1).getSUBPROFILEBlockList() == null) {
                continue;
              }

              // create sub version data
              PartnerOSSubProfileList subprofileList = posdm.getSubProfileList().get(loop1);

              // get data count
              pospm.getProfileLineCount(loop1, -1L, OUTprofileCount, OUTerrorType);
              subprofileCount = OUTprofileCount.get();

              if (subprofileCount > 0) {
                // add data
                for (int loop2 = 0; loop2 < subprofileCount; loop2++) {
                  // set array
                  stringWork = "";
                  stringData = "";

                  // make string for sub block
                  resultFlag = pospm.getProfileStringData(loop1, loop2, OUTprofileDisplayArray, OUTerrorType);
                  profileDisplayArray = OUTprofileDisplayArray.get();
                  errorType = OUTerrorType.get();
                  if (resultFlag == true) {
                    // make string array
                    for (int lineData = 0; lineData < 7; lineData++) {
                      stringWork = profileDisplayArray[lineData].replace("\0", "");

                      stringData += stringWork;
                      // tab setting
                      stringData += TAB;
                    }
                  } else {
                    stringData = " " + TAB + "???" + TAB + "???" + TAB + "???" + TAB + "???" + TAB + "???" + TAB;

                    p_writer.println(stringData);
                  }

                  p_writer.println(stringData);
                }
              }
            }
          }

          // line spaceing
          p_writer.println(NewLine);

          p_writer.close();

          return;
        }
      }

      PartnerOSStackManager possm = PartnerOSStackManager.getInstance();
      PartnerOSStackDataManager possdm = possm.getPartnerOSStackDataManager();

      // check
      resultFlag = possm.checkStackFunction(OUTfunctionEnable);
      functionEnable = OUTfunctionEnable.get();

      if ((resultFlag == true) && (functionEnable == true) && (possm.getPartnerOSResourcePanel().getActiveTabKind() == 3)) {
        // make string

        stringWork = TAB_NAME_OPEN;
        stringWork = stringWork + "Stack";
        stringWork = stringWork + TAB_NAME_CLOSE;

        p_writer.println(stringWork);

        resultFlag = possm.getStackPanelHeader(outStackDisplayArray);
        stackDisplayArray = outStackDisplayArray.get();

        // check
        if (resultFlag != true) {
          p_writer.close();
          return;
        }
        StringBuilder sbData = new StringBuilder();
        // set array
        sbData.append("");
        // make string array
        for (int lineData = 0; lineData < 32; lineData++) {
          stringWork = stackDisplayArray[lineData].replace("\0", "");

          sbData.append(stringWork);
          // tab setting
          sbData.append(TAB);
        }

        p_writer.println(sbData.toString());

        // make delimiter
        stringWork = "----------------------------------------------------------------------------------------------------------";
        p_writer.println(stringWork);

        // get all tab data
        stringWork = "";

        resultFlag = possdm.getStackTabDataCount(OUTentryCount);
        entryCount = OUTentryCount.get();

        // check
        if (resultFlag != true) {
          stringWork = stringWork + NewLine;

          // line spaceing
          p_writer.println(stringWork);
        }

        rereadTabData(entryCount, outStackDisplayArray, OUTvalueStringData, p_writer, possdm, sbData);

        // line spaceing
        p_writer.println("");

        p_writer.close();

        return;
      }

      // get resource count
      resultFlag = getResourceDefineCount(OUTresourceCount);
      resourceCount = OUTresourceCount.get();

      if ((resultFlag == true) && (resourceCount > 0)) {
        // get active tab number
        tabCount = (posrm.getPartnerOSResourcePanel().getActiveTabNumber() + 1);
        // consider offset
        tabCount -= posrm.getPartnerOSResourcePanel().getOffsetResourceTab();

        // tabCount is the 1-based tab list index, active tab + 1 - offset, and the resource type
        // is tabCount - 1. Example: active tab 3 with offset 1 gives tab 3 and resource 2.
        getResourceName((byte)tabCount - 1, OUTresourceString);
        resourceString = OUTresourceString.get();

        // make string

        stringWork = TAB_NAME_OPEN;
        stringWork = stringWork + resourceString;
        stringWork = stringWork + TAB_NAME_CLOSE;

        p_writer.println(stringWork);

        resultFlag = posrm.getResourcePanelHeader((tabCount - 1), OUTresourceDisplayArray);
        resourceDisplayArray = OUTresourceDisplayArray.get();

        if (resultFlag == true) {
          // set array
          stringWork = "";
          stringData = "";
          // make string array
          for (int lineData = 0; lineData < 32; lineData++) {
            stringWork = resourceDisplayArray[lineData].replace("\0", "");

            stringData += stringWork;

            // tab setting
            stringData += TAB;
          }

          p_writer.println(stringData);

          // make delimiter
          stringWork = "------------------------------------------------------------------------------";
          p_writer.println(stringWork);

          // get all tab data
          stringWork = "";

          // entryCount is the list size minus one, so rows 1 to entryCount are read and element 0
          // is skipped. Example: a list of 6 gives rows 1 to 5.
          resultFlag = getResourcePanelTabDataCount(tabCount, OUTentryCount);
          entryCount = OUTentryCount.get();

          // check
          if (resultFlag != true) {
            stringWork = stringWork + NewLine;

            // line spaceing
            p_writer.println(stringWork);
          }

          for (dataCount = 1; dataCount <= entryCount; dataCount++) {
            // OS resource kind
            stringData = "";

            // get resource data
            PartnerOSResourceInformation resourceData = null;
            Out<PartnerOSResourceInformation> OUTresourceData = new Out<>();
            OUTresourceData.set(resourceData);

            // setTargetResourceData runs with updateRequest true, so while the debugger runs each
            // line is re-read from target memory before it is formatted.
            resultFlag = getTargetResourceData(tabCount, dataCount, OUTresourceData);
            resourceData = OUTresourceData.get();

            if (resultFlag == true) {
              // set ID data
              resultFlag = setTargetResourceData(resourceData.getResourceType(), resourceData
                  .getResourceKindType(), resourceData.getNotationInformation(), resourceData
                      .getResourceID(), OUTresourceData, true, resourceData);

              if (resultFlag == true) {
                // make data format
                resultFlag = makeResourceDataStringArray(resourceData, OUTresourceDisplayArray, OUTvalueStringData);
                resourceDisplayArray = OUTresourceDisplayArray.get();
                valueStringData = OUTvalueStringData.get();

                // check
                if (resultFlag) {
                  // make string
                  for (int lineData = 0; lineData < 32; lineData++) {
                    // A withheld row (blank name) leaves the array null and writes an empty line.
                    if (resourceDisplayArray != null) {
                      stringWork = resourceDisplayArray[lineData].replace("\0", "");

                      stringData += stringWork;

                      // tab setting
                      stringData += TAB;
                    }
                  }
                } else {
                  stringData = "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB
                      + "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB + "??"
                      + "???";

                  p_writer.println(stringData);
                }

                // line spaceing
                p_writer.println(stringData);
              } else {
                // set ID data
                stringData = "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB
                    + "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB + "??"
                    + "???";

                p_writer.println(stringData);
              }
            } else {
              // set ID data
              stringData = "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB
                  + "??" + "???" + TAB + "??" + "???" + TAB + "??" + "???" + TAB + "??"
                  + "???";
              stringData = stringData.replace("\0", "");

              p_writer.println(stringData);
            }
          }

          // line spaceing
          p_writer.println("");

          p_writer.close();
          return;
        }
      }

      p_writer.close();
      return;

    } catch (IOException e) {
      e.printStackTrace();
      return;
    } finally {
      if (p_writer != null) {
        p_writer.close();
      }
    }
  }

  /**
   * <p>
   * reread tab data.<br>
   * </p>
   * 
   * @param entryCount entry count
   * @param outStackDisplayArray stack display array
   * @param outValueStringData value string data
   * @param pWriter print writer 
   * @param possdm instance of PartnerOSStackDataManager
   * @param sbData string builder
   * 
   * @return void
   */
  private void rereadTabData(long entryCount, Out<String[]> outStackDisplayArray, Out<String> outValueStringData, PrintWriter pWriter,
      PartnerOSStackDataManager possdm, StringBuilder sbData) {
    // get all data
    for (long dataCount = 1; dataCount <= entryCount; dataCount++) {
      // Writes one line per stack entry 1 to entryCount. An entry that cannot be read becomes a
      // row of '?????' placeholders with NULs removed.
      boolean isContinue = false;
      // OS resource kind
      sbData.setLength(0);

      // get stack data
      PartnerOSStackInformation stackData = null;
      Out<PartnerOSStackInformation> outStackData = new Out<>();
      outStackData.set(stackData);
      boolean resultFlag = possdm.getTargetStackData(dataCount, outStackData);
      stackData = outStackData.get();

      if (resultFlag == true) {
        // get display array
        resultFlag = possdm.makeStackDataStringArray(dataCount, stackData, outStackDisplayArray, outValueStringData);
        String[] resourceDisplayArray = outStackDisplayArray.get();
        if (!resultFlag) {
          // set ID data
          sbData.append("??" + "???").append(TAB).append("??" + "???").append(TAB)
            .append("??" + "???").append(TAB).append("??" + "???").append(TAB)
            .append("??" + "???").append(TAB).append("??" + "???").append(TAB)
            .append("??" + "???");
          pWriter.println(sbData.toString());
        } else {
          getStackLineData(sbData, resourceDisplayArray);
        }

        pWriter.println(sbData.toString());
        isContinue = true;
      } else {
        sbData.setLength(0);
        sbData.append("??" + "???").append(TAB).append("??" + "???").append(TAB)
              .append("??" + "???").append(TAB).append("??" + "???").append(TAB)
              .append("??" + "???").append(TAB).append("??" + "???").append(TAB)
              .append("??" + "???");
      }

      if (!isContinue) {
        String tempData = sbData.toString();
        tempData = tempData.replace("\0", "");
        sbData.setLength(0);
        sbData.append(tempData);

        // line spacing
        pWriter.println(sbData.toString());
      }
    }
  }

  /**
   * <p>
   * getStackLineData.<br>
   * </p>
   * 
   * @param sbData string builder
   * @param stackDisplayArray stack display array
   * 
   * @return void
   */
  private void getStackLineData(StringBuilder sbData, String[] stackDisplayArray) {
    // Writes every column except the graphic bar as text; the bar column becomes the stack usage
    // percentage. That column is left out entirely, with no tab, when size or usage is empty or
    // unparsable, usage is negative or above size, or size is not positive. Later columns then
    // move one place left.
    String stringWork = null;
    // make string
    for (int lineData = 0; lineData < 32; lineData++) {
      boolean isContinue = false;
      // check graphic bar
      if (lineData != PartnerOSDefineInformation.getStackGraphicBarIndex()) {
        stringWork = stackDisplayArray[lineData].replace("\0", "");

        sbData.append(stringWork);
        // tab setting
        sbData.append(TAB);
      } else {
        // graphic bar column is written as usage percentage
        if (("").equals(stackDisplayArray[PartnerOSDefineInformation.getStackDataStackSizeIndex()])
            || ("").equals(stackDisplayArray[PartnerOSDefineInformation.getStackDataStackUsageIndex()])) {
          isContinue = true;
        }

        if (!isContinue) {
          long stackSize = 0;
          long stackUsage = 0;
          try {
            stackSize = Long.parseLong(stackDisplayArray[PartnerOSDefineInformation.getStackDataStackSizeIndex()]);
            stackUsage = Long.parseLong(stackDisplayArray[PartnerOSDefineInformation.getStackDataStackUsageIndex()]);
          } catch (Exception e) {
            // - logger -
            Activator.logException(e);
            // A parse error is logged and only drops the percentage column.
            isContinue = true;
          }

          if (!isContinue && ((stackUsage > stackSize) || (stackUsage < 0) || (stackSize <= 0))) {
            isContinue = true;
          }

          if (!isContinue) {
            // check calculation data
            double percentage = ((double)(stackUsage * ROUND_DOWN_MULTIPLY) / stackSize) / ROUND_DOWN_DIVIDE;
            stringWork = String.format("%.2f%%", percentage);

            sbData.append(stringWork);
            sbData.append(TAB);
          }
        }
      }
    }
  }

  /**
   * <p>
   * Get resource kind calculation data.<br>
   * </p>
   * 
   * @param resourceType
   *          OS resource type
   * @param kindType
   *          the kind number
   * @param selectID
   *          OS id
   * @param kindList
   *          list of kind data
   * @param dataValue
   *          data value
   * @param[out] calculateData calculations
   * @param[out] accessStatus access status
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean getResourceKindCalculationValue(byte resourceType, byte kindType, long selectID,
      ArrayList<PartnerOSKindDefine> kindList,
      long dataValue, Out<Long> calculateData, Out<Byte> accessStatus) {
    // Uses only the first calculation block and its first memory-check entry. With range type 0 it
    // scans target memory from a start address for the first byte that meets the check: condition
    // 4 means the byte differs from the check value, any other condition means it equals it. That
    // byte's address (usageAddress) is combined with dataValue by each operand. Every operand
    // recomputes calculateData from dataValue and usageAddress, so only the last operand's result
    // remains. Example: dataValue 0x2000 and usageAddress 0x1400 with subtraction and revise 0
    // give 0xC00. A false result always comes with calculateData -1.
    boolean resultFlag = false;

    ILocation startLocation = null;
    ILocation endLocation = null;
    long checkData = 0;

    long usageAddress = -1;
    long startAddress = -1;
    long endAddress = -1;
    long lastAddress = -1;

    int memoryCount = 1;
    int checkSize = 0;
    boolean successFlag = false;

    // memory data
    Byte[] memoryData = null;
    Out<Byte[]> OUTmemoryData = new Out<>();
    OUTmemoryData.set(memoryData);
    boolean lostFlag = false;
    Out<Boolean> OUTlostFlag = new Out<>();
    OUTlostFlag.set(lostFlag);

    IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

    calculateData.set(-1L);
    accessStatus.set((byte) 0);

    // get calculation list
    ArrayList<PartnerOSCalculationDefine> calculationList = kindList.get(kindType)
        .getCALCULATIONBlockList();
    if (calculationList.size() <= 0) {
      return resultFlag;
    }

    // get memory check list
    ArrayList<PartnerOSMemoryCheck> memorycheckList = calculationList.get(0).getMEMORYCHECKBlockList();
    if (memorycheckList.size() <= 0) {
      return resultFlag;
    }

    // get operand data list
    ArrayList<PartnerOSOperandData> operanddataList = calculationList.get(0).getOPERANDDATABlockList();
    if (operanddataList.size() <= 0) {
      return resultFlag;
    }

    // selectID is used as the kind information index as given, without the minData conversion
    // applied in setTargetResourceData.
    PartnerOSResourceKindList posrkl = getResourceKindList().get(resourceType + 1);
    PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList()
        .get((int)selectID);

    // if memory range type is simple type
    if (memorycheckList.get(0).getTypeMemoryRange() == 0) {
      // get object data
      PartnerOSResourceKindData posrkd_start = posrki.getResourceKindDataList()
          .get(memorycheckList.get(0).getKindMemoryStart());
      // Kind numbers from the memory-check entry index the kind data list directly.
      if ((posrkd_start.getKindDataAccessAddress() == -1)
          || (posrkd_start.getKindDataAccessSize() == 0)) {
        return resultFlag;
      }

      // start address
      startAddress = posrkd_start.getKindData();

      // check size
      if (memorycheckList.get(0).getKindMemorySize() == -1) {
        // get object data
        PartnerOSResourceKindData posrkd_end = posrki.getResourceKindDataList()
            .get(memorycheckList.get(0).getKindMemoryEnd());
        if ((posrkd_end.getKindDataAccessAddress() == -1)
            || (posrkd_end.getKindDataAccessSize() == 0)) {
          return resultFlag;
        }

        endAddress = posrkd_end.getKindData();
        lastAddress = endAddress;

        // split the range into 512 byte blocks
        if ((endAddress - startAddress + 1) > 512) {
          // Ranges over 512 bytes are read in 512-byte blocks. Example: start 0x1000 and end
          // 0x14FF span 1280 bytes, giving (1280 + 511) / 512 = 3 blocks, the first covering
          // 0x1000 to 0x11FF.
          memoryCount = (int) (endAddress - startAddress + 1 + (512 - 1)) / 512;
        }

        // check end address
        if (memoryCount > 1) {
          endAddress = (startAddress + 512 - 1);
        }
      } else {
        // get object data
        PartnerOSResourceKindData posrkd_size = posrki.getResourceKindDataList()
            .get(memorycheckList.get(0).getKindMemorySize());
        if ((posrkd_size.getKindDataAccessAddress() == -1)
            || (posrkd_size.getKindDataAccessSize() == 0)) {
          return resultFlag;
        }

        // Example: a size of 1000 gives end = start + 999 and (1000 + 511) / 512 = 2 blocks.
        endAddress = (startAddress + posrkd_size.getKindData() - 1);
        lastAddress = endAddress;
        // split the range into 512 byte blocks
        if (posrkd_size.getKindData() > 512) {
          memoryCount = (int) (posrkd_size.getKindData() + (512 - 1)) / 512;
        }

        // check end address
        if (memoryCount > 1) {
          endAddress = (startAddress + 512 - 1);
        }
      }

      // get data
      while (memoryCount > 0) {
        startLocation = debugger.getSymbolManager().createLocationByAddress(startAddress);
        endLocation = debugger.getSymbolManager().createLocationByAddress(endAddress);
        if ((startLocation != null) && (endLocation != null)) {
          // get memory data
          resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
              OUTmemoryData, OUTlostFlag);
          memoryData = OUTmemoryData.get();
          lostFlag = OUTlostFlag.get();

          // check memory data
          if ((resultFlag != true)) {
            // A failed read leaves the loop with memoryCount above 0 and usageAddress -1, so the
            // calculation result is false.
            accessStatus.set((byte) (accessStatus.get() | 0x08));

            resultFlag = true;

            break;
          }

          // check memory data
          if ((lostFlag == true)) {
            accessStatus.set((byte) (accessStatus.get() | 0x04));
          }

          // check valid
          if (memorycheckList.get(0).getValidityCheckData() == true) {
            int checkCount = 0;
            // check type (byte access)
            if (memorycheckList.get(0).getTypeAccessData() == 1) {
              // Non-final blocks scan all 512 bytes, and the final one scans only up to
              // lastAddress. In the 3-block example the last read covers 0x1400 to 0x15FF, but
              // only 256 bytes are scanned.
              if ((memoryCount - 1) > 0) {
                // entire block
                checkSize = 512;
              } else {
                // end of address
                checkSize = (int)((lastAddress - startAddress)) + 1;
              }
            }

            // search position
            for (; checkCount < checkSize; checkCount++) {
              // check type (byte access)
              if (memorycheckList.get(0).getTypeAccessData() == 1) {
                // Java only handle signed byte. Make the values unsigned.
                checkData = memoryData[checkCount];
                checkData = checkData & 0xFF;
              }

              // check condition
              if (memorycheckList.get(0).getTypeCheckCondition() == 4) {
                // not equal data
                if (checkData != memorycheckList.get(0).getValueCheckData()) {
                  // success
                  successFlag = true;
                  break;
                }
              } else {
                // equal data
                if (checkData == memorycheckList.get(0).getValueCheckData()) {
                  // success
                  successFlag = true;
                  break;
                }
              }
            }

            // not success
            if (successFlag != true) {
              // check remain block
              if ((memoryCount - 1) > 0) {
                startAddress = endAddress + 1;
                endAddress += 512;
              } else if ((memoryCount - 1) == 0) {
                // After the final block, memoryCount drops to 0 below, which marks the search as
                // not found.
                startAddress = endAddress + 1;
                endAddress = lastAddress;
              }
            } else {
              // when success, set found address
              if (memorycheckList.get(0).getTypeAccessData() == 1) {
                // The address of the matching byte: block start plus its offset.
                usageAddress = (startAddress + checkCount);
              }

              break;
            }
          } else {
            // not exist valid
            break;
          }
        } else {
          // disable
          break;
        }

        // loop count sub
        memoryCount--;
      }

      // check
      if (memoryCount == 0) {
        // not found: use data value
        usageAddress = dataValue;
      }
    }

    // operand process
    // check data
    if (usageAddress == -1) {
      // disable
      resultFlag = false;
    } else {
      // check dataValue
      if (dataValue == -1L) {
        // disable
        resultFlag = false;
      } else {
        // set value
        calculateData.set(usageAddress);
        // check operand list
        if (operanddataList.size() > 0) {
          // loop
          for (int tempLoop = 0; tempLoop < operanddataList.size(); tempLoop++) {
            // success
            resultFlag = true;

            // check operation type
            if (operanddataList.get(tempLoop).getTypeArithmeticOperation() == -1L) {
              // disable
              calculateData.set(-1L);

              // disable
              resultFlag = false;
              // An operand of type -1 disables the whole calculation, even after earlier operands
              // succeeded.
              return resultFlag;
            }

            // calculator
            if (operanddataList.get(tempLoop)
                .getTypeArithmeticOperation() == 0) {
              // addition
              calculateData.set((dataValue + usageAddress + operanddataList.get(tempLoop).getValueReviseData()));
            } else if (operanddataList.get(tempLoop)
                .getTypeArithmeticOperation() == 1) {
              // subtraction
              calculateData.set((dataValue - usageAddress + operanddataList.get(tempLoop).getValueReviseData()));
            } else if (operanddataList.get(tempLoop)
                .getTypeArithmeticOperation() == 2) {
              // multiplication
              calculateData.set((dataValue * usageAddress + operanddataList.get(tempLoop).getValueReviseData()));
            } else if (operanddataList.get(tempLoop)
                .getTypeArithmeticOperation() == 3) {
              // division
              if ((dataValue != 0) && (usageAddress != 0)) {
                // If either operand of the division is zero, the result falls back to dataValue +
                // revise.
                calculateData.set((dataValue / usageAddress + operanddataList.get(tempLoop).getValueReviseData()));
              } else {
                // no division
                calculateData.set((dataValue + operanddataList.get(tempLoop).getValueReviseData()));
              }
            }

            // value revise
            // check revise data
            if (successFlag != true) {
              // When no byte matched, usageAddress equals dataValue, and a result equal to the
              // revise value is reset to 0. Example: subtraction with dataValue 0x2000 gives 0 +
              // revise 4 = 4, corrected to 0.
              if (calculateData.get() == operanddataList.get(tempLoop).getValueReviseData()) {
                calculateData.set((calculateData.get() - operanddataList.get(tempLoop).getValueReviseData()));
              }
            }
          }
        } else {
          // check condition
          resultFlag = false;
        }
      }
    }

    return resultFlag;
  }

  /**
   * <p>
   * Is realtime refresh column.<br>
   * </p>
   * 
   * @param resourceNumber type number
   * @param kindNumber kind number
   * @param target true:refresh false:not refresh
   * 
   * @return true:successful operation, false:failed operation
   */
  public boolean isRealtimeRefreshColumn(int resourceNumber, int kindNumber, Out<Boolean> target) {
    // target defaults to true, so a failed lookup still treats the column as refreshed.
    boolean resultFlag = false;

    target.set(true);
    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    if (posdm.getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }

    ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

    if ((objectList.size() == 0) || (objectList.size() <= resourceNumber)) {
      return resultFlag;
    }

    ArrayList<PartnerOSKindDefine> kindList = objectList.get(resourceNumber).getKINDBlockList();

    if ((kindList.size() == 0) || (kindList.size() <= kindNumber)) {
      return resultFlag;
    }

    target.set(kindList.get(kindNumber).getTypeRefreshColumn());

    resultFlag = true;

    return resultFlag;
  }
}
