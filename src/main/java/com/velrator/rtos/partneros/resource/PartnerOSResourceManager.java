/*
 * Keeps one shared bridge between the resource panel and the resource data manager. It builds
 * empty resource rows and kind slots from the OS define data, then answers the panel's queries for
 * header text, row counts, row strings, resource and kind name lists, and entry addresses. It also
 * forwards target and IDE events (loaded, going, broke, CPU reset, update, realtime, debug mode,
 * project change) to the panel, mostly through the SWT Display. Query results come back through
 * Out holders, with a boolean status as the return value. Most queries first check the global data
 * manager's OS decision flag and object enablement, and then check the tab and line numbers
 * through the resource data manager. The rows those queries read are the ones stored in the
 * resource data manager, which addAllResourceKindData fills.
 */
package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindInformation;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

//
//// This class controls the PartnerOS Resource User Interface
//
public class PartnerOSResourceManager
{
	/**
	 * Shared instance. getInstance creates it on first use and setInstance replaces it;
	 * getResourcePanelHeader reaches the resource data manager through this same instance rather
	 * than through this.
	 */
	protected static PartnerOSResourceManager instance;

	public static PartnerOSResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new PartnerOSResourceManager();
		}
		return instance;
	}
	public static void setInstance( PartnerOSResourceManager value ) { instance = value; }


	/**
	 * Store for the resource rows and their kind data, created with the object. The getter
	 * recreates it if it has been set to null, but the methods below use the field directly.
	 */
	protected PartnerOSResourceDataManager partnerOSResourceDataManager = new PartnerOSResourceDataManager();
	public PartnerOSResourceDataManager getPartnerOSResourceDataManager()
	{
		if (partnerOSResourceDataManager == null)
		{
			partnerOSResourceDataManager = new PartnerOSResourceDataManager();
		}
		return partnerOSResourceDataManager;
	}
	public void setPartnerOSResourceDataManager( PartnerOSResourceDataManager value )
	{
		partnerOSResourceDataManager = value;
	}


	/**
	 * Panel reference. The getter and the target-loaded handler fill it from the plugin; the
	 * CPU-reset, going and broke handlers construct a panel with a null parent if it is still
	 * unset.
	 */
	protected PartnerOSResourcePanel partnerOSResourcePanel;

	public PartnerOSResourcePanel getPartnerOSResourcePanel()
	{
		if (partnerOSResourcePanel == null)
		{
			partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
		}
		return partnerOSResourcePanel;
	}
	public void setPartnerOSResourcePanel( PartnerOSResourcePanel value ) { partnerOSResourcePanel = value; }


	public PartnerOSResourceManager()
	{
		setPartnerOSResourceDataManager( partnerOSResourceDataManager );

		PartnerOSManager.getInstance().getPartnerOSDataManager();
	}


	private void saveFileDialog_FileOk()
	{
		String fileName = null;
		PartnerOSManager.getInstance().getPartnerOSDataManager();

		if (fileName != null)
		{
			fileName.equals( "" );
		}
	}


	/**
	 * Appends ".txt" unless the name already ends with it in any letter case: "log.TXT" is kept as
	 * it is, while "log.csv" becomes "log.csv.txt". A null name throws NullPointerException before
	 * any other work.
	 */
	private String extensionForTextFileOrCsvFileCheck( String fileName, int fileForm )
	{
		boolean result = false;
		String newFileName = null;

		if (fileName == null)
		{
			throw new NullPointerException( "fileName" );
		}
		newFileName = fileName;

		result = newFileName.toLowerCase().endsWith( ".txt" );
		if (!result)
		{
			newFileName = newFileName + ".txt";
		}

		File file = new File( newFileName );
		file.exists();

		return newFileName;
	}


//*************************************************************************************************************************


	public boolean addAllResourceKindData()
	{
		// Creates a placeholder row for every ID of each resource type that has kinds, plus a
		// matching list of empty kind slots, and stores both in the resource data manager. It
		// returns false when resources are disabled, when the count lookups fail or when there are
		// no resource types; otherwise it returns true.
		boolean resultFlag = false;

		long loopResource = 0l;
		long loopKind = 0l;
		long loopCount = 0l;
		long tempData = -1l;
		long tempID = -1l;
		long resourceCount = 0l;
		int kindCount = 0;
		int maxData = -1;
		int minData = -1;

		// Each Out holder is seeded with the local's initial value and read back right after the
		// data-manager call that fills it.
		Out<Long> OUTresourceCount = new Out<Long>();
		Out<Integer> OUTkindCount = new Out<Integer>();
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		OUTresourceCount.set( resourceCount );
		OUTkindCount.set( kindCount );
		OUTmaxData.set( maxData );
		OUTminData.set( minData );

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// With the resource display disabled, nothing is built and false is returned.
		if (posdm.getEnablePartnerOSResource() == false)
		{
			return resultFlag;
		}

		// A failed lookup or a count of zero or less ends the method with false before any row is
		// created.
		resultFlag = partnerOSResourceDataManager.getResourceDefineCount( OUTresourceCount );
		resourceCount = OUTresourceCount.get();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		if (resourceCount <= 0l)
		{
			return resultFlag;
		}

		// Only the first 16 resource types are processed; the type index is cast to byte for the
		// lookups, and 16 fits in that range.
		if (resourceCount > 16l)
		{
			resourceCount = 16l;
		}

		for (loopResource = 0l; loopResource < resourceCount; ++loopResource)
		{
			// A failed kind-count lookup returns false at once, and rows already created for
			// earlier types stay in the data manager.
			resultFlag = partnerOSResourceDataManager.getKindCount( (byte)loopResource, OUTkindCount );
			kindCount = OUTkindCount.get();
			if (resultFlag == false)
			{
				return resultFlag;
			}
			if (kindCount > 0)
			{
				// More than 32 kinds is treated as none, so rows are still created but their kind
				// lists stay empty.
				if (kindCount > 32)
				{
					kindCount = 0;
				}

				// If the ID range cannot be read, the method returns true and creates nothing for
				// this type or any later type.
				resultFlag = posdm.getResourceCount( (byte)loopResource, OUTmaxData, OUTminData );
				maxData = OUTmaxData.get();
				minData = OUTminData.get();
				if (resultFlag == false)
				{
					return true;
				}

				// With dynamic resource counts and event status 0, the range becomes 1 through
				// OSP_UPPER_LIMIT_OBJECT instead of the stored range.
				if ((posdm.getDynamicResourceCountType() == true) && posdm.getCurrentEventStatus() == 0)
				{
					minData = 1;
					maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
				}

				// The row count is the inclusive ID range, capped at 1000. For example, min 1 and
				// max 5 give five rows with IDs 1 to 5, and min 1 and max 2000 give 1000 rows with
				// IDs 1 to 1000. If max is below min, the count is negative and no rows are made.
				tempData = maxData - minData + 1l;
				if (tempData > 1000l)
				{
					tempData = 1000l;
				}
				tempID = minData;
				// A range of 0 to 0 would give one row; it gives none when the first NUMBER block
				// of this type's object block has its number flag clear. The object block list
				// needs an entry at this type's index and at least one NUMBER block, or the list
				// access throws.
				if ((maxData == 0) && (minData == 0) && (posdm.getPartnerOSDefineDecidedData()
						.getObjectBlockList().get( (int)loopResource )
						.getNUMBERBlockList().get( 0 )).getFlagNumberStatus() == false)
				{
					tempData = 0l;
				}

				// Each row starts with kind type 0, notation 1, no memory access and empty
				// strings, with IDs counting up from minData.
				for (loopCount = 0l; loopCount < tempData; ++loopCount)
				{
					PartnerOSResourceInformation resourceInfo = new PartnerOSResourceInformation();
					resourceInfo.setResourceKindType( (byte)0 );
					resourceInfo.setResourceType( (byte)loopResource );
					resourceInfo.setNotationInformation( (byte)1 );
					resourceInfo.setResourceID( tempID );
					resourceInfo.setMemoryAcceessFlag( false );
					resourceInfo.setSortStringData( "" );
					resourceInfo.setIDStringData( "" );
					resourceInfo.setNameStringData( "" );
					resourceInfo.setEntrySymbolStringData( "" );
					// Positions in the data manager are 1-based: type 0, row 0 is stored at (1,
					// 1).
					partnerOSResourceDataManager.resourceCreateData( loopResource + 1, loopCount + 1, resourceInfo );

					// The kind info carries the same ID as the row. Each kind slot starts with
					// address -1, size 0, value -1 and no text, and is marked to be read.
					PartnerOSResourceKindInformation kindInfo = new PartnerOSResourceKindInformation();
					kindInfo.setSortStringData( "" );
					kindInfo.setResourceID( tempID );
					for (loopKind = 0l; loopKind < kindCount; ++loopKind)
					{
						PartnerOSResourceKindData kindData = new PartnerOSResourceKindData();
						kindData.setKindDataAccessAddress( -1l );
						kindData.setKindDataAccessSize( 0l );
						kindData.setKindData( -1l );
						kindData.setKindStringData( "" );
						kindData.setKindReadData( true );
						kindData.setKindAccessStatus( (byte)0 );
						kindInfo.getResourceKindDataList().add( kindData );
					}
					partnerOSResourceDataManager.resourceKindtCreateData( loopResource + 1, loopCount + 1, kindInfo );
					++tempID;
				}
			}
		}

		// True is returned once all types have been visited, even if no type had kinds and no row
		// was created.
		return true;
	}


	/**
	 * Fills a 32-entry header for the object block at index tabNumber. Column 0 is "ID" or "No.",
	 * column 1 is "Name" and column 2 is "Entry" when those functions apply, and columns from 3 on
	 * hold kind names. On any failed precondition, or when the index is past the end of the list,
	 * headerData stays null and false is returned.
	 */
	public boolean getResourcePanelHeader( long tabNumber, Out<String[]> headerData )
	{
		boolean resultFlag = false;
		long kindCount = 0l;
		boolean useType = false;
		String kindName = "";
		Out<Boolean> OUTuseType = new Out<Boolean>();
		Out<String> OUTkindName = new Out<String>();
		OUTuseType.set( useType );
		OUTkindName.set( kindName );

		headerData.set( null );
		// Both loops leave every entry as an empty string, so columns that no later step fills
		// show blank.
		String[] tempStringArray = new String[32];
		for (int i = 0; i < tempStringArray.length; i++)
			tempStringArray[i] = new String();

		for (int i = 0; i < tempStringArray.length; i++)
		{
			tempStringArray[i] = "";
		}

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}
		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}
		if (posdm.getPartnerOSDefineDecidedData() == null)
		{
			return resultFlag;
		}

		// tabNumber is used directly as an index into the decided object block list.
		ArrayList<PartnerOSObjectDefine> objectList = posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

		if (objectList.size() > 0 && objectList.size() > tabNumber)
		{
			ArrayList<PartnerOSKindDefine> kindList = objectList.get( (int)tabNumber ).getKINDBlockList();
			kindCount = kindList.size();
			for (int j = 0; j < tempStringArray.length; j++)
			{
				switch (j)
				{
					case 0:
						//ID
						resultFlag = posdm.isIDConcept( (int)tabNumber, OUTuseType );
						useType = OUTuseType.get();
						if (resultFlag == true)
						{
							if (useType == true)
							{
								tempStringArray[j] = "ID";
							}
							else
							{
								tempStringArray[j] = "No.";
							}
						}
						else
						{
							tempStringArray[j] = "No.";
						}
						break;
					case 1:
						//Name
						resultFlag = posdm.isNameFunction( (int)tabNumber, OUTuseType );
						useType = OUTuseType.get();
						if (resultFlag == true)
						{
							if (useType == true)
							{
								tempStringArray[j] = "Name";
							}
						}
						break;
					case 2:
						//Entry
						resultFlag = posdm.isEntryFunction( (int)tabNumber, OUTuseType );
						useType = OUTuseType.get();
						if (resultFlag == true)
						{
							if (useType == true)
							{
								tempStringArray[j] = "Entry";
							}
						}
						break;
					default:
						// Kind column j shows kind index j - 3: column 3 is kind 0, column 4 is
						// kind 1, and so on.
						if (3 <= j)
						{
							//Kind name
							resultFlag = getInstance().getPartnerOSResourceDataManager().getKindName( (byte)tabNumber, (byte)( j - 3 ), OUTkindName );
							kindName = OUTkindName.get();
							if (resultFlag == true)
							{
								tempStringArray[j] = kindName;
							}
						}
						break;
				}

				// The loop stops once column kindCount + 3 has been handled; with 2 kinds, j runs
				// 0 through 5. With 29 or more kinds, all 32 columns are visited.
				if (j >= (kindCount + 3))
				{
					break;
				}
			}
			// The header is returned with true whenever the tab exists, even if some of the
			// lookups failed; those columns simply stay empty.
			headerData.set( tempStringArray );
			resultFlag = true;
			return resultFlag;
		}
		else
		{
			resultFlag = false;
		}

		return resultFlag;
	}


	/**
	 * Returns the number of rows stored for a tab. entryCount is set to 0 first, so callers see 0
	 * after any early false return.
	 */
	public boolean getResourceDataCount( long tabIndex, Out<Long> entryCount )
	{
		boolean resultFlag = false;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		entryCount.set( 0l );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}
		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, entryCount );
		if (resultFlag == true)
		{
			resultFlag = true;
		}
		return resultFlag;
	}


	/**
	 * Produces the display strings for one row. changeDataFlag is set to 1 before any check, and
	 * nothing here changes it afterwards. False is returned only when a precondition check fails
	 * or the line is past the tab's row count. Once those pass, the result is true, with
	 * placeholder text whenever the row cannot be read, refreshed or formatted.
	 */
	public boolean getResourceData( long tabIndex, long lineIndex, boolean updateRequest, Out<Byte> changeDataFlag, Out<String[]> rowDataString )
	{
		boolean resultFlag = false;
		PartnerOSResourceInformation resourceDataNow = null;
		PartnerOSResourceInformation resourceData = null;
		long entryCount = -1l;
		String[] nowDataString = null;
		String nowValueString = "";
		String[] newDataString = null;
		String newValueString = "";
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		Out<Long> OUTentryCount = new Out<Long>();
		Out<String[]> OUTnowDataString = new Out<String[]>();
		Out<String> OUTnowValueString = new Out<String>();
		Out<String[]> OUTnewDataString = new Out<String[]>();
		Out<String> OUTnewValueString = new Out<String>();
		OUTresourceData.set( resourceData );
		OUTentryCount.set( entryCount );
		OUTnowDataString.set( nowDataString );
		OUTnowValueString.set( nowValueString );
		OUTnewDataString.set( newDataString );
		OUTnewValueString.set( newValueString );



		byte saveChangeFlag = 0;
		byte eventData = 0;
		// Placeholder row used whenever real data cannot be produced.
		String[] tempStringArray = new String[32];
		for (int i = 0; i < tempStringArray.length; i++)
		{
			tempStringArray[i] = "?????";
		}

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		changeDataFlag.set( (byte)1 );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}
		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelLineNumber( lineIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, OUTentryCount );
		entryCount = OUTentryCount.get();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		// A line beyond the tab's row count, or an empty tab, returns false without setting
		// rowDataString.
		if ((entryCount < lineIndex) || (entryCount == 0))
		{
			return resultFlag;
		}

		// The event status is read only when no update is requested, because of short-circuit
		// evaluation. At status 4 the stored row is formatted as it is, without calling
		// setTargetResourceData.
		if ((updateRequest == false) && ((eventData = posdm.getCurrentEventStatus()) == 4))
		{
			changeDataFlag.set( (byte)1 );
			// The placeholder is set first, so a failed lookup or format still leaves a full row
			// for the caller.
			rowDataString.set( tempStringArray );

			resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabIndex, lineIndex, OUTresourceData );
			resourceData = OUTresourceData.get();
			if (resultFlag == true)
			{
				resultFlag = partnerOSResourceDataManager.makeResourceDataStringArray( resourceData, OUTnowDataString, OUTnowValueString );
				nowDataString = OUTnowDataString.get();
				nowValueString = OUTnowValueString.get();
				if (resultFlag == true)
				{
					rowDataString.set( nowDataString );
				}
			}
			resultFlag = true;
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabIndex, lineIndex, OUTresourceData );
		resourceData = OUTresourceData.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
			return true;
		}
		// The current row object is passed as the reference row, and the refreshed object comes
		// back in the same Out holder.
		resourceDataNow = resourceData;
		saveChangeFlag = resourceData.getDataChangeControl();

		// The refresh is keyed by the row's own type, kind type, notation and ID. updateRequest is
		// passed through, so the data manager decides whether to re-read the target.
		resultFlag = partnerOSResourceDataManager.setTargetResourceData( resourceData.getResourceType(), resourceData.getResourceKindType(), resourceData.getNotationInformation(), resourceData.getResourceID(), OUTresourceData, updateRequest, resourceDataNow );
		resourceData = OUTresourceData.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
			return true;
		}
		resultFlag = partnerOSResourceDataManager.makeResourceDataStringArray( resourceData, OUTnewDataString, OUTnewValueString );
		newDataString = OUTnewDataString.get();
		newValueString = OUTnewValueString.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
		}
		else
		{
			rowDataString.set( newDataString );
		}
		resultFlag = true;
		return resultFlag;
	}


	/**
	 * A realtime variant of getResourceData. It skips the decision, enablement, tab and line
	 * checks and always returns true. It refreshes with kind type and notation 0 and the update
	 * flag false, and passes refreshColumn both to the refresh and to the formatting.
	 */
	public boolean getResourceData_RealTime( long tabIndex, long lineIndex, boolean updateRequest, byte[] refreshColumn, Out<Byte> changeDataFlag, Out<String[]> rowDataString )
	{
		boolean resultFlag = false;
		PartnerOSResourceInformation resourceDataNow = null;
		PartnerOSResourceInformation resourceData = null;
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		OUTresourceData.set( resourceData );

		long entryCount = -1l;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set( entryCount );

		String[] nowDataString = null;
		Out<String[]> OUTnowDataString = new Out<String[]>();
		OUTnowDataString.set( nowDataString );
		String nowValueString = "";
		Out<String> OUTnowValueString = new Out<String>();
		OUTnowValueString.set( nowValueString );
		String[] newDataString = null;
		Out<String[]> OUTnewDataString = new Out<String[]>();
		OUTnewDataString.set( newDataString );
		String newValueString = "";
		Out<String> OUTnewValueString = new Out<String>();
		OUTnewValueString.set( newValueString );

		String[] tempStringArray = new String[32];
		for (int i = 0; i < tempStringArray.length; i++)
		{
			tempStringArray[i] = "?????";
		}

		PartnerOSManager.getInstance().getPartnerOSDataManager();

		changeDataFlag.set( (byte)1 );


		// With no preceding checks, any tab or line the data manager cannot resolve ends here with
		// the placeholder row.
		resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabIndex, lineIndex, OUTresourceData );
		resourceData = OUTresourceData.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
			return true;
		}
		resourceDataNow = resourceData;

		resultFlag = partnerOSResourceDataManager.setTargetResourceData_RealTime( resourceData.getResourceType(), (byte)0, (byte)0, resourceData.getResourceID(), refreshColumn, OUTresourceData, false, resourceDataNow );
		resourceData = OUTresourceData.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
			return true;
		}
		resultFlag = partnerOSResourceDataManager.makeResourceDataStringArray_RealTime( resourceData, refreshColumn, OUTnewDataString, OUTnewValueString );
		newDataString = OUTnewDataString.get();
		newValueString = OUTnewValueString.get();
		if (resultFlag == false)
		{
			changeDataFlag.set( (byte)1 );
			rowDataString.set( tempStringArray );
		}
		else
		{
			rowDataString.set( newDataString );
		}
		return true;
	}


	private boolean checkStringArrayItem( String[] StringArray1, String[] StringArray2 )
	{
		boolean retbool = true;
		if (StringArray1.length == StringArray2.length)
		{
			for (int i = 0; i < 32; i++)
			{
				if (!StringArray1[i].equals( StringArray2[i] ))
				{
					retbool = false;
					break;
				}
			}
		}
		else
		{
			retbool = false;
		}
		return retbool;
	}


	/**
	 * Deletes every row of a tab with one call to resourceDeleteData, passing -1 as the line, and
	 * marks the session modified. An empty tab returns false and leaves the session flag
	 * unchanged. The delete call's own result is not checked.
	 */
	public boolean deleteResourceAllData( long tabIndex )
	{
		boolean resultFlag = false;
		Out<Long> entryCount = new Out<Long>();
		entryCount.set( -1l );

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}
		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, entryCount );
		if (resultFlag == false)
		{
			return resultFlag;
		}
		if (entryCount.get() != 0)
		{
			partnerOSResourceDataManager.resourceDeleteData( tabIndex, -1, true );
		}
		else
		{
			return resultFlag;
		}
		posdm.setSessionModified( true );

		return true;
	}


	/**
	 * Gives the resource type of one row and a tab-separated list of all resource names. A tab or
	 * line of -1 means no row: the checks are skipped and the type is reported as 0.
	 */
	public boolean getResourceType( long tabIndex, long lineIndex, Out<String> resourceName, Out<Byte> resourceNumber )
	{
		boolean resultFlag = false;
		int loopCount = 0;
		byte byteData = 0;
		long entryCount = -1l;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set( entryCount );
		String stringData = "";
		Out<String> OUTstringData = new Out<String>();
		OUTstringData.set( stringData );
		PartnerOSResourceInformation resourceData = null;
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		OUTresourceData.set( resourceData );

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		resourceNumber.set( (byte)0 );
		resourceName.set( "" );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		if ((tabIndex == -1) || (lineIndex == -1))
		{
			entryCount = 0;
		}
		else
		{
			resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
			if (resultFlag == false)
			{
				return resultFlag;
			}

			resultFlag = partnerOSResourceDataManager.checkResourcePanelLineNumber( lineIndex );
			if (resultFlag == false)
			{
				return resultFlag;
			}

			resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, OUTentryCount );
			entryCount = OUTentryCount.get();
			if (resultFlag == false)
			{
				return resultFlag;
			}
		}
		// When the index was -1, entryCount is 0, so this branch always applies and no row is
		// read.
		if ((entryCount == 0) || (entryCount < lineIndex))
		{
			resourceNumber.set( (byte)0 );
			resourceName.set( "" );
		}
		else
		{
			resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabIndex, lineIndex, OUTresourceData );
			resourceData = OUTresourceData.get();
			// If the row cannot be read, true is returned with type 0 and an empty name, and the
			// name list is not built.
			if (resultFlag == false)
			{
				resultFlag = true;
				return resultFlag;
			}
			resourceNumber.set( resourceData.getResourceType() );
		}

		// Names for types 0, 1, 2 and so on are joined by tabs, and a "\0" is added at the first
		// failed or empty lookup. For example, "Task" and "Sem" followed by a failure give
		// "Task\tSem\0". If all 16 lookups succeed, no terminator is added.
		for (loopCount = 0; loopCount < 16; ++loopCount)
		{
			resultFlag = partnerOSResourceDataManager.getResourceName( byteData, OUTstringData );
			stringData = OUTstringData.get();
			if (resultFlag == false || stringData.length() <= 0)
			{
				resourceName.set( resourceName.get() + "\0" );
				break;
			}
			if (byteData != 0l)
			{
				resourceName.set( resourceName.get() + "\t" );
			}
			resourceName.set( resourceName.get() + stringData );
			stringData = "";
			++byteData;
		}
		return true;
	}


	/**
	 * Works like getResourceType, but for the kinds of resourceNumber, with up to 32 names. The
	 * row's kind type is reported only when the row belongs to that resource type.
	 */
	public boolean getKindType( long tabIndex, long lineIndex, byte resourceNumber, Out<String> kindName, Out<Byte> kindNumber )
	{
		boolean resultFlag = false;
		int loopCount = 0;
		byte byteData = 0;
		long entryCount = -1l;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set( entryCount );
		String stringData = "";
		Out<String> OUTstringData = new Out<String>();
		OUTstringData.set( stringData );
		PartnerOSResourceInformation resourceData = null;
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		OUTresourceData.set( resourceData );

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		kindNumber.set( (byte)0 );
		kindName.set( "" );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		if ((tabIndex == -1) || (lineIndex == -1))
		{
			entryCount = 0;
		}
		else
		{
			resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
			if (resultFlag == false)
			{
				return resultFlag;
			}

			resultFlag = partnerOSResourceDataManager.checkResourcePanelLineNumber( lineIndex );
			if (resultFlag == false)
			{
				return resultFlag;
			}

			resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, OUTentryCount );
			entryCount = OUTentryCount.get();
			if (resultFlag == false)
			{
				return resultFlag;
			}
		}

		if ((entryCount == 0) || (entryCount < lineIndex))
		{
			kindNumber.set( (byte)0 );
		}
		else
		{
			resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabIndex, lineIndex, OUTresourceData );
			resourceData = OUTresourceData.get();
			if (resultFlag == false)
			{
				resultFlag = true;
				return resultFlag;
			}
			// A row of a different resource type reports kind 0, so the caller's selection does
			// not carry over to another type.
			if (resourceNumber == resourceData.getResourceType())
			{
				kindNumber.set( resourceData.getResourceKindType() );
			}
			else
			{
				kindNumber.set( (byte)0 );
			}
		}

		for (loopCount = 0; loopCount < 32; ++loopCount)
		{
			resultFlag = partnerOSResourceDataManager.getKindName( resourceNumber, byteData, OUTstringData );
			stringData = OUTstringData.get();
			// Unlike the resource-name loop, a null name is also treated as the end of the list.
			if (resultFlag == false || stringData == null || stringData.length() <= 0)
			{
				kindName.set( kindName.get() + "\0" );
				break;
			}
			if (byteData != 0l)
			{
				kindName.set( kindName.get() + "\t" );
			}
			kindName.set( kindName.get() + stringData );
			stringData = "";
			++byteData;
		}
		return true;
	}


	/**
	 * Sets enableFlag to true when the row's entry has an address other than -1. The entry list is
	 * picked by tabIndex, and the entry inside it is read at the 0-based position (tabIndex - 1,
	 * lineIndex - 1).
	 */
	public boolean canGetAddr( long tabIndex, long lineIndex, Out<Boolean> enableFlag )
	{
		boolean resultFlag = false;
		long entryCount = -1l;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set( entryCount );

		PartnerOSResourceInformation resourceData = null;
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		OUTresourceData.set( resourceData );

		PartnerOSEntryInformation entryListData = null;
		Out<PartnerOSEntryInformation> OUTentryListData = new Out<PartnerOSEntryInformation>();
		OUTentryListData.set( entryListData );


		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		enableFlag.set( false );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelLineNumber( lineIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, OUTentryCount );
		entryCount = OUTentryCount.get();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		// An out-of-range line returns the true left by the count lookup, with enableFlag still
		// false.
		if ((entryCount < lineIndex) || (entryCount == 0))
		{
			return resultFlag;
		}
		else
		{
			// When the entry address list does not pass this size test, false is returned.
			if ((posdm.getEntryAddressList().size() > 0) && (posdm.getEntryAddressList().size() > (tabIndex - 1)))
			{
				PartnerOSEntryList posel = posdm.getEntryAddressList().get((int) tabIndex);
				// Exceptions from the entry lookup are printed. resultFlag then keeps the true
				// from the count lookup, and entryListData stays null.
				try
				{
					resultFlag = posel.entryListGetData( tabIndex - 1, lineIndex - 1, OUTentryListData );
					entryListData = OUTentryListData.get();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				// A failed entry lookup is reported as success, with enableFlag left false.
				if (resultFlag == false)
				{
					resultFlag = true;
					return resultFlag;
				}

				if (entryListData.getEntryAddressData() == -1)
				{
					enableFlag.set( false );
				}
				else
				{
					enableFlag.set( true );
				}
			}
			else
			{
				return false;
			}
		}
		return true;
	}


	/**
	 * Returns a row's entry address through addressData, which starts at -1. It uses the same
	 * checks and list indexing as canGetAddr. An address of -1 gives false, while a failed entry
	 * lookup or a missing entry list gives true with -1 left in place.
	 */
	public boolean getAddr( long tabIndex, long lineIndex, Out<Long> addressData )
	{
		boolean resultFlag = false;
		long entryCount = -1l;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set( entryCount );

		PartnerOSResourceInformation resourceData = null;
		Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
		OUTresourceData.set( resourceData );

		PartnerOSEntryInformation entryListData = null;
		Out<PartnerOSEntryInformation> OUTentryListData = new Out<PartnerOSEntryInformation>();
		OUTentryListData.set( entryListData );

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		addressData.set( -1l );

		resultFlag = posdm.checkOSDecisionFlag();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		if (posdm.isEnableOsObject() == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelTabNumber( tabIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.checkResourcePanelLineNumber( lineIndex );
		if (resultFlag == false)
		{
			return resultFlag;
		}

		resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabIndex, OUTentryCount );
		entryCount = OUTentryCount.get();
		if (resultFlag == false)
		{
			return resultFlag;
		}

		// Here resultFlag is the true from the count lookup, so an out-of-range line returns true
		// with address -1.
		if ((entryCount < lineIndex) || (entryCount == 0))
		{
			return resultFlag;
		}
		else
		{
			if ((posdm.getEntryAddressList().size() > 0) && (posdm.getEntryAddressList().size() > (tabIndex - 1)))
			{
				PartnerOSEntryList posel = posdm.getEntryAddressList().get((int) tabIndex);
				try
				{
					resultFlag = posel.entryListGetData( tabIndex - 1, lineIndex - 1, OUTentryListData );
					entryListData = OUTentryListData.get();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				if (resultFlag == false)
				{
					resultFlag = true;
					return resultFlag;
				}

				if (entryListData.getEntryAddressData() == -1l)
				{
					return false;
				}
				else
				{
					addressData.set( entryListData.getEntryAddressData() );
					resultFlag = true;
					return resultFlag;
				}
			}
			else
			{
				resultFlag = true;
				return resultFlag;
			}
		}

	}

//*************************************************************************************************************************


	public void partnerOSControlTargetLoaded()
	{
		// Handles a target load. With the no-read flag set, only the panel is refreshed (selected
		// or deselected OS view), and the method returns before reading any data or setting the
		// event status. Otherwise, when OS objects are enabled, every row is refreshed from the
		// target with progress reported, the panel is shown as selected, and the event status is
		// set to 32. Exceptions are printed, not rethrown.
		try
		{
			if (PartnerOSManager.getInstance().getPartnerOSDataManager().getNoReadPartnerOSFlag() == true)
			{
				if (partnerOSResourcePanel == null)
				{
					partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
					PartnerOSPlugin.fillLocalPullDownupdate();
				}

				if (PartnerOSManager.getInstance().getPartnerOSDataManager().getSelectOSDefineFile() == false)
				{
					// syncExec blocks this thread until the UI thread has run the refresh, so the
					// return that follows comes after the panel update.
					Display.getDefault().syncExec(
					new Runnable()
					{
						public void run()
						{
							partnerOSResourcePanel.targetLoaded_deselectedOS();
							PartnerOSPlugin.fillLocalPullDowninit();
						}
					} );
					return;
				}
				Display.getDefault().syncExec(
				new Runnable()
				{
					public void run()
					{
						PartnerOSResourcePanel.targetLoadedSelectedOS();
						PartnerOSPlugin.fillLocalPullDownupdate();
					}
				} );
				return;
			}

			if (PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsObject() == true)
			{

				// The cancel flag is cleared before the job starts, so a cancel from an earlier
				// run does not stop this one at once.
				PartnerOSManager.getInstance().getPartnerOSDataManager().setProgressCancelFlag( false );
				PartnerOSManager.getInstance().partnerOSProgressChanged( (float)( 0.0 ), (byte)3 );
				// 100 percent is reported here only when the job returns false. When it returns
				// true, the last progress value is the one the job reported itself.
				if (partnerOSControlTargetLoadedJob() == false)
				{
					PartnerOSManager.getInstance().partnerOSProgressChanged( (float)( 100.0 ), (byte)3 );
				}
			}

			if (partnerOSResourcePanel == null)
			{
				partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
			}

			if (PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsObject() == true)
			{
				Display.getDefault().syncExec(
				new Runnable()
				{
					public void run()
					{
						PartnerOSResourcePanel.targetLoadedSelectedOS();
						PartnerOSPlugin.fillLocalPullDownupdate();
					}
				} );
			}

			// Reached only on the path that reads target data, after the panel has been refreshed.
			PartnerOSManager.getInstance().getPartnerOSDataManager().setCurrentEventStatus( (byte)32 );

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Visits tabs 1 to 16 and refreshes each tab that has rows, reporting progress as tabCount *
	 * 6.25: tab 8 gives 50 and tab 16 gives 100. The visit stops at the first tab whose count
	 * lookup fails, which returns false, or when cancel is set after a tab, which returns true.
	 * Progress is reported only for tabs that have rows.
	 */
	private boolean partnerOSControlTargetLoadedJob()
	{
		boolean resultFlag = false;
		Out<Long> entryCount = new Out<Long>();
		entryCount.set( 0l );
		for (long tabCount = 1l; tabCount <= 16l; ++tabCount)
		{
			resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount( tabCount, entryCount );
			if (resultFlag == false)
			{
				break;
			}
			if (entryCount.get() > 0)
			{
				updateTargetResourceData( tabCount, entryCount );
				PartnerOSManager.getInstance().partnerOSProgressChanged(
				(float)( tabCount * 6.25 ), (byte)3 );
				if (PartnerOSManager.getInstance().getPartnerOSDataManager().getProgressCancelFlag() == true)
				{
					break;
				}
			}
		}
		return resultFlag;
	}


	private void updateTargetResourceData( long tabCount, Out<Long> entryCount )
	{

		boolean resultFlag = false;

		for (long lineCount = 1; lineCount <= entryCount.get(); ++lineCount)
		{
			Out<PartnerOSResourceInformation> resourceData = new Out<PartnerOSResourceInformation>();
			resourceData.set( null );
			resultFlag = partnerOSResourceDataManager.getTargetResourceData( tabCount, lineCount, resourceData );
			if (resultFlag == false)
			{
				continue;
			}

			PartnerOSResourceInformation resourceDataNow = resourceData.get();
			// The same holder receives the refreshed row, which is then written back.
			resultFlag = partnerOSResourceDataManager.setTargetResourceData( resourceData.get().getResourceType(), resourceData.get().getResourceKindType(), resourceData.get().getNotationInformation(), resourceData.get().getResourceID(), resourceData, true, resourceDataNow );
			if (resultFlag == false)
			{
				continue;
			}
			resultFlag = partnerOSResourceDataManager.resourceModifyData( tabCount, lineCount, resourceData.get() );
		}
	}


	/**
	 * Runs the panel's reset handler on the calling thread, unlike the going and broke handlers,
	 * which go through the Display.
	 */
	public void partnerOSControlTargetCpuReset()
	{
		try
		{
			if (partnerOSResourcePanel == null)
			{
				partnerOSResourcePanel = new PartnerOSResourcePanel( null, 0 );
			}
			partnerOSResourcePanel.targetCpuReset();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	public void partnerOSControlTargetGoing()
	{
		try
		{
			if (partnerOSResourcePanel == null)
			{
				partnerOSResourcePanel = new PartnerOSResourcePanel( null, 0 );
			}
			// asyncExec returns at once, so this method can finish before the panel has processed
			// the going state.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					partnerOSResourcePanel.targetGoing();
				}
			});

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	public void partnerOSControlTargetBroke()
	{
		try
		{
			if (partnerOSResourcePanel == null)
			{
				partnerOSResourcePanel = new PartnerOSResourcePanel( null, 0 );
			}
			// syncExec waits until the panel has handled the break before returning.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					partnerOSResourcePanel.targetBroke();
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Calls the panel's static update. Exceptions are logged through the Activator rather than
	 * printed.
	 */
	public void partnerOSControlTargetUpdate()
	{
	 	try
	 	{
			PartnerOSResourcePanel.updatePartnerOS();
		}
		catch( Exception e )
		{
			Activator.logException( e ); //$JL-LOG_EXCEPTION$
		}

	}
	/**
	 * Flag that is only stored and returned by its accessors.
	 */
	private boolean debugToolRequestRealtimeUpdate;

	public boolean getDebugToolRequestRealtimeUpdate()
	{
		return debugToolRequestRealtimeUpdate;
	}

	public void setDebugToolRequestRealtimeUpdate( boolean value )
	{
		debugToolRequestRealtimeUpdate = value;
	}

	public void partnerOSControlRealTimeUpdate()
	{
		try
		{
			// The panel is taken from the plugin on each call rather than from the cached field.
			// The realtime manager calls from its own thread; the refresh runs on the UI thread.
			PartnerOSResourcePanel ospResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
			if (ospResourcePanel != null)
			{
				// asyncExec queues the refresh and returns at once, so several calls in a row can
				// queue several refreshes. The lambda captures the panel fetched on this call.
				Display.getDefault().asyncExec(() -> ospResourcePanel.realTimeUpdate());
			}
		}
		catch( Exception e )
		{
			Activator.logException( e ); //$JL-LOG_EXCEPTION$
		}
	}


	/**
	 * Does nothing until a panel has been set. Unlike the leave handler, it calls the panel on the
	 * current thread.
	 */
	public void ide_ModeChangedEnterDebugMode()
	{
		if (partnerOSResourcePanel == null)
		{
			return; 
		}
		partnerOSResourcePanel.enterDebugMode();
	}


	/**
	 * With no panel this does nothing; otherwise syncExec blocks until the panel has left debug
	 * mode.
	 */
	public void ide_ModeChangedLeaveDebugMode()
	{
		if (partnerOSResourcePanel == null)
		{
			return; 
		}
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				partnerOSResourcePanel.leaveDebugMode();
			}
		});
	}


	/**
	 * There is no null check here, so the panel must have been set already or a
	 * NullPointerException is thrown.
	 */
	public void ide_ProjectChanged()
	{

		partnerOSResourcePanel.projectManager_ProjectChanged();

	}

}
