package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.helpctx.HelpCtxCreator;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmt.fmthlp.jaxb.schemadata.AlarmDetailsData;
import com.jalrorio.oss.fm.ejb.data.ManPageInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;

/**
 * Fetches the manual page of an alarm and fills its sections into the entity details view.
 */
public class EntityDetailsHelpController {
  EntityDetailsView entityDetailsView;
  UserCommentsController userCommentController;
  /**
   * Holds the last page filled by populateManpageInfo; the same ten keys are overwritten for each
   * alarm.
   */
  private Map<String, String> manPageMap = new HashMap<String, String>();
  private static Logger LOG = Logger.getLogger(EntityDetailsHelpController.class.getName());

  public EntityDetailsHelpController(EntityDetailsView entityDetailsView,
      UserCommentsController userCommentController) {
    super();
    this.entityDetailsView = entityDetailsView;
    this.userCommentController = userCommentController;
  }

  /**
   * Method to fetch the Manual Page of an alarm without any modification<br>
   * <p>
   * Returns null if the lookup fails with an {@link AgentException}; a remote cause is also
   * reported to the user in a dialog.
   * </p>
   * 
   * @param alarm DomainEntity
   * @return ManPageInfo
   */
  protected ManPageInfo getManPageData(DomainEntity alarm) {
    // Throws ClassCastException unless the alarm's key is an AlarmKey.
    AlarmKey key = (AlarmKey) alarm.getKey();
    String dn = key.getDn();
    String notificationId = key.getNotificationId();
    long alarmTime = key.getAlarmTime().getTime();
    int alarmNumber = (int) key.getAlarmNumber();

    return getManPageInfoAfterLookupAlgo(alarmNumber, alarmTime, notificationId, dn);

  }

  private ManPageInfo getManPageInfoAfterLookupAlgo(int alarmNumber, long time,
      String notificationId, String dn) {
    // Stays null when the lookup throws AgentException, so callers must handle a null page.
    ManPageInfo manPageInfo = null;
    try {
      manPageInfo =
          userCommentController.getNewManPageConnector().getManPageInfo(notificationId, dn,
              alarmNumber, time);

    } catch (AgentException e) {
      // Only a remote cause is shown to the user; any other agent failure is just logged.
      if (e.getCause() instanceof RemoteException) {
        getDialogDisplayer()
            .notify(userCommentController.getNewHelpCtxCreator().getDialogDescriptor(e));
      }
      LOG.severe("Agent Exception has occured : " + e.getMessage());
    }

    return manPageInfo;

  }

  DialogDisplayer getDialogDisplayer() {
    return DialogDisplayer.getDefault();
  }


  /**
   * Method to iterate each Section of the {@link ManPageInfo} and set the data for each section
   * 
   * @param manPage ManPageInfo
   */
  protected void setDataForEachManPageSection(ManPageInfo manPage) {
    List<AlarmDetailsData.ManPageInformation.SubHeader> manPageXmlData =
        entityDetailsView.getManPageXMLInfo();
    // Must run before the loops below, which read the sections from the map. Names without an
    // entry get null.
    populateManpageInfo(manPage);
    for (AlarmDetailsData.ManPageInformation.SubHeader subHeader : manPageXmlData) {
      entityDetailsView.setText(subHeader.getName(),
          userCommentController.formatTextToHtml(getManPageMap().get(subHeader.getName()), false),
          true);
    }
    List<AlarmDetailsData.AlarmInformation.SubHeader> alarmInfoXmlData =
        entityDetailsView.getAlarmXMLInfo();
    for (AlarmDetailsData.AlarmInformation.SubHeader subHeader : alarmInfoXmlData) {
      String subheaderName = subHeader.getName();
      // The comments section is left out here and filled below with the user comments formatting
      // flag set to true.
      if (subheaderName.contains("ManPage")
          && !subheaderName.equals("ManPageManualAlarmComments")) {
        entityDetailsView.setText(subheaderName,
            userCommentController.formatTextToHtml(getManPageMap().get(subheaderName), false), true);
      }

    }
    String userCommentsXmlData = entityDetailsView.getUserCommentsXMLInfo();
    entityDetailsView.setText(userCommentsXmlData,
        userCommentController.formatTextToHtml(getManPageMap().get(userCommentsXmlData), true),
        true);


    // the header shows the alarm text of the man page
    entityDetailsView.setText("Header",
        userCommentController.formatTextToHtml(manPage.getAdAlarmText(), false), true);

  }

  protected String getManInfoProbableCause(ManPageInfo manPage) {
    // The cast to short is needed because the map key is Short; an int would box to Integer and
    // never match.
    short probCause = (short) manPage.getAdProbableCause();
    // Kept only when the lookup fails. An unknown cause code gives null instead.
    String probableCause = "<not available>";
    Map<Short, String> probableCauseTypes = new HashMap<Short, String>();
    try {
      // A new connector is created for every call, so the types are fetched again for each page.
      probableCauseTypes = getOssjRemoteConnector().getProbableCauseTypes();
      probableCause = probableCauseTypes.get(probCause);
    } catch (AgentException e) {
      LOG.severe("Unable to fetch Probable Cause");
    }

    return probableCause;
  }

  /**
   * Method to set the common data of manpage to all its sections
   * 
   * @param data String
   * @param valid boolean
   */
  protected void setCommonManPageData(String data, boolean valid) {
    // Unlike setDataForEachManPageSection, this also writes the comments section, and every
    // section gets the same text.
    List<AlarmDetailsData.ManPageInformation.SubHeader> manPageXmlData =
        entityDetailsView.getManPageXMLInfo();
    for (AlarmDetailsData.ManPageInformation.SubHeader subHeader : manPageXmlData) {
      entityDetailsView.setText(subHeader.getName(), data, valid);
    }
    List<AlarmDetailsData.AlarmInformation.SubHeader> alarmXmlData =
        entityDetailsView.getAlarmXMLInfo();
    for (AlarmDetailsData.AlarmInformation.SubHeader subHeader : alarmXmlData) {
      String subHeadername = subHeader.getName();
      if (subHeadername.contains("ManPage")) {
        entityDetailsView.setText(subHeadername, data, valid);
      }

    }
  }

  /**
   * Method to create an Instance of AlarmContents for an alarm
   * <p>
   * Collects the section names of the view, the user comments section, the alarm title, the
   * correlated alarms and the DNs of the alarming object and controlling NE, and passes them to
   * {@link AlarmContents}.
   * </p>
   * 
   * @return AlarmContents
   */
  public AlarmContents getContents() {

    List<AlarmDetailsData.ManPageInformation.SubHeader> manPageXmlData =
        entityDetailsView.getManPageXMLInfo();
    List<AlarmDetailsData.AlarmInformation.SubHeader> alarmInfoXmlData =
        entityDetailsView.getAlarmXMLInfo();
    List<AlarmDetailsData.AlarmingObjectSection.SubHeader> alarmingObjectXmlData =
        entityDetailsView.getAlarmingObjectXMLInfo();
    List<AlarmDetailsData.ControllingNeSection.SubHeader> controllingNEXmlData =
        entityDetailsView.getControllingNeXMLInfo();
    String userCommentsXmlData = entityDetailsView.getUserCommentsXMLInfo();

    // The order is section names (man page, alarm info, alarming object, controlling NE), then the
    // user comments name, title, correlated alarms and the two DNs.
    List<Object> manList = new ArrayList<Object>();
    for (AlarmDetailsData.ManPageInformation.SubHeader subHeaderManPage : manPageXmlData) {
      manList.add(subHeaderManPage.getName());
    }
    for (AlarmDetailsData.AlarmInformation.SubHeader subHeaderAlarmInfo : alarmInfoXmlData) {
      manList.add(subHeaderAlarmInfo.getName());
    }
    for (AlarmDetailsData.AlarmingObjectSection.SubHeader subHeaderAlarmingObject : alarmingObjectXmlData) {
      manList.add(subHeaderAlarmingObject.getName());
    }
    for (AlarmDetailsData.ControllingNeSection.SubHeader subHeaderControllingNE : controllingNEXmlData) {
      manList.add(subHeaderControllingNE.getName());
    }
    manList.add(userCommentsXmlData);

    manList.add(entityDetailsView.getText("AlarmTitle"));
    manList.add(((CorrelationDetailsPanel) entityDetailsView.getPanel("AlarmCorrelationPanel"))
        .getCorrelatedAlarmsList());
    manList.add(entityDetailsView.getText("AlarmingObjectDN"));
    manList.add(entityDetailsView.getText("ControllingNeDN"));

    String[] args = new String[manList.size()];
    for (int i = 0; i < manList.size(); i++) {
      // Every element must be a String or null, or this cast throws ClassCastException.
      args[i] = (String) manList.get(i);
    }

    return createNewInstanceOfAlarmCounters(args);
  }

  protected AlarmContents createNewInstanceOfAlarmCounters(String[] args) {
    return new AlarmContents(args);
  }

  /**
   * Package-private and creating a new instance on each call, so it can be overridden.
   */
  OssjRemoteConnector getOssjRemoteConnector() {
    return new OssjRemoteConnector();
  }

  HelpCtxCreator getNewHelpCtxCreator() {
    return new HelpCtxCreator();
  }

  /**
   * Fetches the probable cause remotely, so filling the map may take a remote round trip.
   */
  public void populateManpageInfo(ManPageInfo manPage) {
    manPageMap.put("ManPageManualMeaning", manPage.getAdMeaning());
    manPageMap.put("ManPageManualCancelling", manPage.getAdCancelling());
    manPageMap.put("ManPageManualInstructions", manPage.getAdInstructions());
    manPageMap.put("ManPageEffect", manPage.getAdEffect());
    manPageMap.put("ManPageTextSection", manPage.getAdAlarmText());
    manPageMap.put("ManPageManualSuppInfo", manPage.getAdSupplementaryInfo());
    manPageMap.put("ManPageProbableCause", getManInfoProbableCause(manPage));
    manPageMap.put("ManPageManualAlarmComments", manPage.getUserComments());
    manPageMap.put("ManPagePerceivedSeverityInfo", manPage.getPerceivedSeverityInfo());
    manPageMap.put("ManPageAlarmType", manPage.getAlarmType());
  }


  /**
   * Returns the man page texts keyed by section name
   * 
   * @return the man page map
   */
  public Map<String, String> getManPageMap() {
    // Returns the field itself rather than a copy, so changes made by callers affect this
    // controller.
    return manPageMap;
  }
}
