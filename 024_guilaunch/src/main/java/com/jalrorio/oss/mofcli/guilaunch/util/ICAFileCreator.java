/*
 * Builds the .ica launch file. It reads three preference sets from ICAPreference: em launch
 * values, wfclient values and keys to remove. Values whose keys already have a line in ICATemplate
 * become replacements, and the remaining entries are added as extra properties. A username and
 * encoded password are added, and a comma-separated browser address list is expanded into numbered
 * keys. The command line is encrypted remotely and split into numbered LongCommandLine chunks. The
 * final text is written as UTF-8 to a freshly named file in user.home, and that path is returned.
 * Package-private methods let each step be replaced separately.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;

import org.openide.util.NbBundle;

/**
 * Generates .ica file
 */
public class ICAFileCreator {

    private static final Logger LOGGER = Logger.getLogger(ICAFileCreator.class.getName());

    /**
     * 
     * Creates Citrix virtual launch (.ica) file from the provided string content.
     * 
     * @param commandLine - content of the .ica file
     * @return Path of the ica file
     * @throws ICAFileCreationFailedException - Throws {@code ICAFileCreationFailedException} when ica file creation
     *         fails due to some reason.
     * */
    public String  createFileFromTemplate(final String commandLine) throws ICAFileCreationFailedException {        
        try {
            final Map<String, String> emLaunchPreferences = getEMLaunchICAPreferences();
            final Map<String, String> wfclientPreferences = getWFCLientICAPreferences();
            final Set<String> removeICAPreferences = getRemoveICAPreferences();

            final ICATemplate icaTemplate = new ICATemplate();
            // Keeps only preferences whose key already has a template line. A wfclient value wins
            // over an em launch value for the same key.
            final Map<String, String> updatePref = getUpdatePreferences(icaTemplate, emLaunchPreferences, wfclientPreferences);

            //remove the emLaunchPreferences and wfclientPreferences from the additional property map
            retainAdditionalPreferences(emLaunchPreferences, wfclientPreferences, updatePref);

            // Credentials are added after the pruning, so they do not affect which keys are
            // removed from the two preference maps.
            addUserCredentials(updatePref);

            final String httpBrowserAddress = updatePref.get(ICAConstants.HTTP_BROWSER_ADDRESSES_KEY);
            // A missing address key yields null, which is put back unchanged.
            updatePref.put(ICAConstants.HTTP_BROWSER_ADDRESSES_KEY, getHttpBrowserAddresses(httpBrowserAddress));

            //Removes properties which the user does not want to include
            icaTemplate.removeProperties(removeICAPreferences); 

            //Updates the preferred template values with User's values
            icaTemplate.updatePreferredValues(updatePref); 

            //Updates the additional template values with User's values
            icaTemplate.updateAdditionalProperties(wfclientPreferences, emLaunchPreferences); 

            //Updates the command line with the encrypted command line
            icaTemplate.updateCommand(getCommandLine(commandLine)); 
            LOGGER.log(Level.FINEST, "ICA Template ::\n{0}",icaTemplate.toString().trim());

            // Write  to ICA file
            return writeToICAFile(icaTemplate.toString().trim());
        } catch (BackingStoreException e) {
            // Any preferences backing-store failure becomes an ICAFileCreationFailedException with
            // a localized reason.
            final String reason = NbBundle.getMessage(ICAFileCreator.class, "ICAFileCreator.preferenceException");
            throw new ICAFileCreationFailedException(reason,e);
        } 
    }

    void retainAdditionalPreferences(
            final Map<String, String> emLaunchPreferences,
            final Map<String, String> wfclientPreferences,
            final Map<String, String> updatePref) {
        // Modifies the maps passed in, removing keys already covered by template lines, so only
        // keys absent from the template remain as additional properties.
        emLaunchPreferences.keySet().removeAll(updatePref.keySet());
        wfclientPreferences.keySet().removeAll(updatePref.keySet());
    }
    

    Map<String, String> getUpdatePreferences(final ICATemplate icaTemplate, final Map<String, String> emLaunchPreferences,
            final Map<String, String> wfclientPreferences){
        final Map<String, String> updatePref = getUpdatePreferences(icaTemplate, emLaunchPreferences);
        updatePref.putAll(getUpdatePreferences(icaTemplate, wfclientPreferences));
        return updatePref;
    }

    void addUserCredentials(final Map<String, String> updatePref)throws ICAFileCreationFailedException {
        updatePref.put(ICAConstants.USERNAME_KEY, getCitrixUser());
        updatePref.put(ICAConstants.PASSWORD_KEY, getCitrixPassword());
    }

    Set<String> getRemoveICAPreferences() throws BackingStoreException{
        return getICAPreferences().getRemoveICAPreferences();
    }

    Map<String, String> getWFCLientICAPreferences() throws BackingStoreException {
        return getICAPreferences().getWFCLientICAPreferences();
    }

    Map<String, String> getEMLaunchICAPreferences() throws BackingStoreException {
        return getICAPreferences().getEMLaunchICAPreferences();
    }

    ICAPreference getICAPreferences(){
        return ICAPreference.getInstance();
    }


    private Map<String, String> getUpdatePreferences(final ICATemplate icaTemplate,
            final Map<String, String> pref) {
        // A key is kept only when getPropertyLine returns non-null for it. Other keys are left for
        // the additional-property step.
        final Map<String, String> updatePrefs = new HashMap<String, String>();
        for(final Map.Entry<String, String> entry :pref.entrySet()){
            final String propertyLine = icaTemplate.getPropertyLine(entry.getKey());
            if(propertyLine!=null){
                updatePrefs.put(entry.getKey(), entry.getValue());
            }
        }
        return updatePrefs;
    }

    String getCitrixUser() {
        return System.getProperty(ICAConstants.NETBEANS_APP_USER);
    }

    String getCitrixPassword() throws ICAFileCreationFailedException {
        // The password is looked up for the user named by the netbeans.appuser system property,
        // and the result is encoded before it is put in the file.
        return  PasswordEncoder.encode(RemoteNodeManagerCredentialAccess.getPassword(System.getProperty(ICAConstants.NETBEANS_APP_USER)));
    }

    private String getHttpBrowserAddresses(final String browserAddresses){
        final StringBuilder httpBrowserAddresses = new StringBuilder("");
        // A value without a comma, including null, is returned untrimmed and unchanged.
        if(browserAddresses!=null && browserAddresses.contains(ICAConstants.COMMA)){
            // Convert string to array
            final String[] citrixServerAddresses = browserAddresses.split(ICAConstants.COMMA);
            int count=0;
            for(final String address: citrixServerAddresses){
                if(count == 0){
                    httpBrowserAddresses.append(address.trim());
                    count++;
                } else {
                    // count is raised before it is appended, so the second address is numbered 2.
                    // For example, "a, b ,c" becomes "a", then a line "HttpBrowserAddress2=b",
                    // then a line "HttpBrowserAddress3=c".
                    count++;
                    httpBrowserAddresses.append(ICAConstants.LINE_SEPARATOR);
                    httpBrowserAddresses.append(ICAConstants.HTTP_BROWSER_ADDRESSES_KEY);
                    httpBrowserAddresses.append(count);
                    httpBrowserAddresses.append(ICAConstants.EQUAL);
                    httpBrowserAddresses.append(address.trim());                   
                }
            }
            return httpBrowserAddresses.toString();
        }
        return browserAddresses;
    }

    String getCommandLine(final String commandLineContent) throws ICAFileCreationFailedException{
        String encodedCommandLine = null;

        try {
            encodedCommandLine = getEncryptedCommandLine(commandLineContent);
        } catch (AgentException e1) {
            final String reason = NbBundle.getMessage(ICAFileCreator.class, "AESEncryptor.encryptionFailed");
            throw new ICAFileCreationFailedException(reason,e1);
        }
        final StringBuilder stringBuilder = new StringBuilder();

        // Example: a 500-character ciphertext splits into chunks of 224, 224 and 52 characters.
        // They are written as LongCommandLine, LongCommandLine000 and LongCommandLine001.
        final List<String> splittedParams= splitString(encodedCommandLine, ICAConstants.MAX_ICAPARAM_LENGTH);

        // filler is used to match minimum LongCommandLine
        // parameter incrementation pattern
        String filler = "";
        int counter=0;
        for (final Iterator<String> it = splittedParams.iterator(); it.hasNext(); ) {
            stringBuilder.append(ICAConstants.LONG_COMMAND_LINE_KEY);
            stringBuilder.append(filler);
            stringBuilder.append(ICAConstants.EQUAL);
            stringBuilder.append(ICAConstants.SPACE);
            stringBuilder.append(it.next());
            stringBuilder.append(ICAConstants.SPACE);
            stringBuilder.append(ICAConstants.LINE_SEPARATOR);

            // The first key has no suffix, and later keys get the zero-padded counter starting
            // from 000.
            filler = convertToAtleastThreeDigits(counter);
            counter++;
        }

        return stringBuilder.toString();
    }

    String getEncryptedCommandLine(final String commandLineContent) throws ICAFileCreationFailedException, AgentException{
        return (RemoteConnectionFactory.getConnector(DataEncryptorEncryptHelper.class)).encrypt(commandLineContent);         
    }

    String convertToAtleastThreeDigits(final int num ) {
        // Padding is chosen by digit count: 5 gives "005", 42 gives "042", and three or more
        // digits, such as 1234, are returned unpadded.
        final int length = Integer.toString(num).length();
        String threeDigitStr = "";
        final String emptyString="";
        switch (length) {
        case 1:
            threeDigitStr = "00" + num;
            break;
        case 2:

            threeDigitStr = "0" + num;
            break;
        default:
            threeDigitStr = emptyString + num;
            break;
        }
        return threeDigitStr;
    }

    //Splits the string
    List<String> splitString(final String origString, final int length) {
        final List<String> splittedStrings = new ArrayList<String>();
        final int origLength = origString.length();
        int startIndex;
        // The loop stops before a full chunk that would end exactly at the string's end. The
        // remainder block then adds it, so a 448-character input gives two chunks and no empty
        // one. An empty input gives an empty list.
        for (startIndex = 0; startIndex + length < origLength; startIndex += length) {
            final String tmpStr = origString.substring(startIndex, startIndex
                    + length);
            splittedStrings.add(tmpStr);
        }
        if (startIndex < origLength) {
            final String remainingStr = origString.substring(startIndex);
            splittedStrings.add(remainingStr);
        }
        return splittedStrings;
    }

    String writeToICAFile(final String icaContent) throws ICAFileCreationFailedException{  
        java.io.IOException ioExp = null;
        final String filePath = constructFilePath();
        Writer fileWriter = null;
        try {

            fileWriter = getFileWriter(filePath);
            fileWriter.append(icaContent);            

        }catch(java.io.IOException e){
            // Kept so that a later failure in close is attached as a suppressed exception to the
            // exception already wrapped and thrown.
            ioExp=e;
            LOGGER.log(Level.SEVERE, "IO Exception occured ",e);

            throw new ICAFileCreationFailedException("IO Exception",e);
        }
        finally {   
            if( null!= fileWriter){
                try {
                    fileWriter.close();
                }catch(java.io.IOException e){
                    if(ioExp!=null){
                        ioExp.addSuppressed(e);   
                    }else{
                        LOGGER.log(Level.SEVERE, " IO Exception occured",e);
                    }
                }               
            }
        }
        // The path is returned only when writing succeeded; on failure the method throws instead.
        return filePath;
    }

    Writer getFileWriter(String filePath) throws IOException{
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath),"UTF-8"));
    }

    String constructFilePath() {
        final StringBuilder icaFileNameBuilder;
        final String homeDir;
        icaFileNameBuilder = new StringBuilder();
        homeDir = (String) getUserHome();

        icaFileNameBuilder.append(homeDir);
        icaFileNameBuilder.append("/");
        icaFileNameBuilder.append(ICAConstants.ICA_FILE_NAME);
        // System.nanoTime in the name keeps repeated launches from reusing one file. An example
        // result is user.home plus "/guilaunch_123456789.ica".
        icaFileNameBuilder.append(System.nanoTime());
        icaFileNameBuilder.append(".ica");           

        LOGGER.log(Level.FINEST, "ICA file : {0}", icaFileNameBuilder.toString());
        return icaFileNameBuilder.toString();
    }

    private Object  getUserHome() {
        return System.getProperties().get("user.home");
    }

}
