package com.ixlaria.mcs.devices.update.server;

import com.ixlaria.mcs.devices.update.DeviceUpdateException;
import com.ixlaria.mcs.devices.update.wsdl.ClientInfo;
import com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication;
import com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification;
import com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier;
import com.ixlaria.mcs.devices.update.wsdl.CustomerPassword;
import com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo;
import com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate;
import com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier;
import com.ixlaria.mcs.devices.update.wsdl.UpdateInfo;
import com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.log.DefaultConfigurator;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Update Server.
 * <p>
 * Implements the methods required to establish whether a
 * Customer wishes to update the device repository.
 */
public class UpdateServer {

    /**
    * Logger definition
    */
    private final static LogDispatcher logger =
            LocalizationFactory.createLogger(UpdateServer.class);

    /** Base URL. */
    private static String BASE_URL;

    /** Device repository directory. */
    private static final String DEVICE_REPOSITORY_DIR;
    
    /** Password filename. */
    private static final String PW_FILE = "pw.txt";
    
    /** Device repository filename. */
    private static final String REPOSITORY_FILENAME = "repository.mdpr";

    /** Device repository description filename. */
    private static final String DESCRIPTION_FILENAME = "description.txt";
    
    /** Available repositories. */
    private static final String AVAILABLE_REPOSITORIES = "available-repositories";

    /** Placeholder logged instead of the customer's password. */
    private static final String MASKED_PASSWORD = "********";
    
    static {
        // Runs once at class load. A missing bundle or key throws here, which leaves the class
        // unusable, so every later service call fails with an initialization error.
        ResourceBundle bundle = 
            ResourceBundle.getBundle(
                "com.ixlaria.mcs.devices.update.server.UpdateServer");
        // The identity is appended straight after this value, so it needs its own trailing '/' for
        // the identity to form a separate path segment.
        BASE_URL = bundle.getString("updateserver.properties.baseurl");
        // Revisions are listed from this local directory but fetched through BASE_URL, so both
        // must hold the same identity/available-repositories/version layout.
        DEVICE_REPOSITORY_DIR = 
            bundle.getString("updateserver.properties.devicerepositorydir");

        // Logging is enabled unless the ixlaria.logging system property
        // says otherwise.
        boolean log = 
            System.getProperty("ixlaria.logging",
                               "true").equalsIgnoreCase("true");
        DefaultConfigurator.configure(log);
    }
    
    /**
     * Retrieve the latest device repository update. 
     * @param authentication The customer's username and password.
     * @param customer The customer's identity.
     * @param repository The information about the repository to which the
     * update applies.
     * @param client The client requesting the update.
     * @return DeviceRepositoryUpdate The latest repository update.
     * @throws RemoteException If the credentials of the customer haven't been 
     * authenticated or the repository file is not found.
     *
     */
    public static DeviceRepositoryUpdate getLatestUpdate(
            CustomerAuthentication authentication,
            CustomerIdentification customer,
            DeviceRepositoryInfo repository,
            ClientInfo client)
            throws RemoteException {
        
        // Authentication runs before any path is built, so an unauthenticated call fails with
        // AUTHENTICATION_FAILURE and never reaches the repository files.
        authenticate(authentication);
        
        String identity = getCustomerIdentity(authentication);
        byte[] bytes = null;
        try {
            // Find out the available revisions of the repository for this
            // customer.
            SortedSet revisions = getAvailableRevisions(identity, repository);
            
            // The version was already checked by getVersionDir during getAvailableRevisions, so it
            // is appended here unchecked. first() is the newest name under the reversed ordering.
            // An empty set makes first() throw NoSuchElementException, which is reported below as
            // FILE_NOT_FOUND. Example: identity "c1", version "3.0" and newest "r2" give BASE_URL
            // + "c1/available-repositories/3.0/r2/repository.mdpr".
            StringBuffer buffer = new StringBuffer(BASE_URL)
                    .append(identity)
                    .append('/')
                    .append(AVAILABLE_REPOSITORIES)
                    .append('/')
                    .append(repository.getVersion().getValue())
                    .append('/')
                    .append(revisions.first())
                    .append('/')
                    .append(REPOSITORY_FILENAME);
            
            String dr_url = buffer.toString();
            logger.info("device-repository-access", 
                    new Object[] {
                            revisions.first(),
                            identity,
                            Calendar.getInstance().getTime(),
                            dr_url
                    });

            bytes = retrieveBytesFromURL(dr_url);

        } catch (Exception e) {
            // Every failure here is reported as FILE_NOT_FOUND, whether it is a rejected path
            // segment, an empty revision list or a network error. Only authenticate reports
            // AUTHENTICATION_FAILURE.
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        e,
                        DeviceUpdateException.FILE_NOT_FOUND);
            
            // The password is never logged; the mask takes its place among the message arguments.
            logger.error("device-repository-retrieve-failure", 
                         new Object[] {identity, MASKED_PASSWORD},
                         e);

            throw new RemoteException(due.getLocalizedMessage(), due);
        }

        // Reached only after a successful fetch, so bytes is non-null here.
        return new DeviceRepositoryUpdate(bytes);
    }

    /**
     * Retrieve a device repository update. 
     * @param authentication The customer's username and password.
     * @param customer The customer's identity.
     * @param repository The information about the repository to which the
     * update applies.
     * @param client The client requesting the update.
     * @param revision The version to retrieve.
     * @return DeviceRepositoryUpdate The requested repository update.
     * @throws RemoteException If the credentials of the customer haven't been 
     * authenticated or the repository file is not found.
     *
     */
    public static DeviceRepositoryUpdate getUpdate(
            CustomerAuthentication authentication,
            CustomerIdentification customer,
            DeviceRepositoryInfo repository,
            ClientInfo client,
            RevisionIdentifier revision)
            throws RemoteException {
        
        authenticate(authentication);
        
        String identity = getCustomerIdentity(authentication);
        byte[] bytes = null;
        try {
            // Version and revision come straight from the request. Each is rejected if it holds a
            // separator or '%', or names "." or "..", which keeps the URL inside this customer's
            // available-repositories tree. A rejection surfaces as FILE_NOT_FOUND.
            StringBuffer buffer = new StringBuffer(BASE_URL)
                    .append(identity)
                    .append('/')
                    .append(AVAILABLE_REPOSITORIES)
                    .append('/')
                    .append(checkPathSegment(
                            repository.getVersion().getValue()))
                    .append('/')
                    .append(checkPathSegment(revision.getValue()))
                    .append('/')
                    .append(REPOSITORY_FILENAME);
            
            String dr_url = buffer.toString();
            logger.info("device-repository-access", 
                    new Object[] {
                            revision.getValue(),
                            identity,
                            Calendar.getInstance().getTime(),
                            dr_url
                    });
            
            bytes = retrieveBytesFromURL(dr_url);
            
        } catch (Exception e) {
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        e,
                        DeviceUpdateException.FILE_NOT_FOUND);
            
            logger.error("device-repository-retrieve-failure", 
                         new Object[] {identity, MASKED_PASSWORD},
                         e);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
        
        return new DeviceRepositoryUpdate(bytes);
    }
    
    /**
     * Retrieve a list of the updates for the device repository that are 
     * available for installation.
     * @param authentication The customer's username and password.
     * @param customer The customer's identity.
     * @param repository The information about the repository to which the
     * update applies.
     * @param client The client requesting the update.
     * @return UpdateInfoList The updates available. 
     * @throws RemoteException If the credentials of the customer haven't been 
     * authenticated or the repository file is not found.
     *
     */
    public static UpdateInfoList getUpdateList(
            CustomerAuthentication authentication,
            CustomerIdentification customer,
            DeviceRepositoryInfo repository,
            ClientInfo client)
            throws RemoteException {
        
        authenticate(authentication);
        
        String identity = getCustomerIdentity(authentication);
        
        try {
            // Find out the available revisions of the repository for this
            // customer.
            SortedSet revisions = getAvailableRevisions(identity, repository);
            
            // The array is sized from the set, and the iterator is advanced exactly that many
            // times, so entries keep the newest-first order. An empty set yields an empty list,
            // not an error.
            UpdateInfo[] updateInfo = new UpdateInfo[revisions.size()];
            Iterator iterator = revisions.iterator();
            for (int i = 0; i < updateInfo.length; i++) {
                String revision = (String) iterator.next();
                UpdateInfo info = new UpdateInfo();
                info.setRevision(new RevisionIdentifier(revision));
                // One description is fetched per revision. If any one is missing, the whole call
                // fails with FILE_NOT_FOUND.
                info.setDescription(getDescription(revision, identity, 
                                                   repository));
                
                updateInfo[i] = info;
            }
            
            UpdateInfoList updateInfoList = new UpdateInfoList();
            updateInfoList.setUpdate(updateInfo);
            
            return updateInfoList;
            
        } catch (Exception e) {
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        e,
                        DeviceUpdateException.FILE_NOT_FOUND);
            
            logger.error("device-repository-retrieve-failure", 
                         new Object[] {identity, MASKED_PASSWORD},
                         e);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
    }
    
    /**
     * Gets a description of the revision given.
     * @param revision The revision.
     * @param identity The customer's identity.
     * @param repository The information about the repository to which the
     * update applies.
     * @return String The description of the revision specified.
     * @throws IOException If we can't retrieve the description.
     * @throws MalformedURLException If the description URL is malformed.
     */
    private static String getDescription(
            String revision,
            String identity,
            DeviceRepositoryInfo repository)
                throws IOException, MalformedURLException {
                
        // The revision comes from the local directory listing and the version was checked in
        // getVersionDir, so neither is checked again here.
        StringBuffer buffer = new StringBuffer(BASE_URL)
                .append(identity)
                .append('/')
                .append(AVAILABLE_REPOSITORIES)
                .append('/')
                .append(repository.getVersion().getValue())
                .append('/')
                .append(revision)
                .append('/')
                .append(DESCRIPTION_FILENAME);
        
        String dr_url = buffer.toString();
        byte[] bytes = retrieveBytesFromURL(dr_url);
        
        // Decoded with the platform default charset, so the description file must use the server's
        // default encoding.
        return new String(bytes);
    }
    
    /**
     * Authenticate the customer.
     * @param authentication Customer authentication details.
     * @throws RemoteException If an error occurs during authentication.
     */
    private static void authenticate(CustomerAuthentication authentication)
            throws RemoteException {
        // Both getters throw RemoteException on a null authentication, name or password, before
        // any URL is built.
        String identity = getCustomerIdentity(authentication);
        String password = getCustomerPassword(authentication);
        
        StringBuffer buffer = new StringBuffer(BASE_URL)
                .append(identity)
                .append('/')
                .append(PW_FILE);
        String pw_url = buffer.toString();

        try {
            // Checked before the password file is fetched, so the identity cannot point pw_url at
            // a file outside its own directory.
            checkPathSegment(identity);
            // The whole file is compared, so it must hold exactly the password bytes; a trailing
            // newline makes every login fail. Both sides are encoded with the platform default
            // charset.
            String expected = new String(retrieveBytesFromURL(pw_url));
            // MessageDigest.isEqual does not stop at the first differing byte, so the time taken
            // does not show how much of the password matched.
            if (!MessageDigest.isEqual(password.getBytes(),
                                       expected.getBytes())) {
                // Not authenticated
                throw new Exception("Authentication failure.");
            }
        } catch (Exception e) {
            // A missing password file, a rejected identity and a wrong password all end as the
            // same AUTHENTICATION_FAILURE.
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        e,
                        DeviceUpdateException.AUTHENTICATION_FAILURE);
            
            logger.warn("authentication-error", 
                        new Object[] {identity, MASKED_PASSWORD}, 
                        due);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
    }
    
    /**
     * Gets the directory containing the different versions of the 
     * repository.
     * @param identity The customer's identity.
     * @param repositoryInfo Information about the repository to which this
     * update applies.
     * @return String The version directory name.
     */
    private static String getVersionDir(
            String identity,  
            DeviceRepositoryInfo repositoryInfo) {
        
        // Uses the same layout as the URLs, but on the local file system. The version is checked
        // here, and because this runs first, the check also covers its unchecked use in
        // getLatestUpdate and getDescription.
        StringBuffer buffer = new StringBuffer(DEVICE_REPOSITORY_DIR)
                .append(File.separatorChar)
                .append(identity)
                .append(File.separatorChar)
                .append(AVAILABLE_REPOSITORIES)
                .append(File.separatorChar)
                .append(checkPathSegment(
                        repositoryInfo.getVersion().getValue()));
        return buffer.toString();
    }

    /**
     * Checks that a value used as a single path segment does not refer
     * outside of its parent directory.
     * @param segment The path segment.
     * @return String The segment given.
     * @throws IllegalArgumentException If the segment contains separators
     * or escapes, or names the current or parent directory.
     */
    private static String checkPathSegment(String segment) {
        // null passes through unchanged. '%' is refused as well as both separators, so
        // percent-encoded separators or dots are refused too. The segment is returned so the check
        // can sit inside an append chain.
        if (segment != null
                && (segment.indexOf('/') >= 0
                    || segment.indexOf('\\') >= 0
                    || segment.indexOf('%') >= 0
                    || segment.equals(".")
                    || segment.equals(".."))) {
            throw new IllegalArgumentException(
                    "Invalid path segment: " + segment);
        }
        return segment;
    }
    
    /**
     * Finds out the available device repository update revisions for 
     * this customer.
     * @param identity The customer's identity.
     * @param repositoryInfo Information about the repository to which this
     * update applies.
     * @return SortedSet The available revisions of the update with the most
     * recent first.
     */
    private static SortedSet getAvailableRevisions(
            String identity, 
            DeviceRepositoryInfo repositoryInfo) {

        String version_dir_name = getVersionDir(identity, repositoryInfo);
        SortedSet revision_set = 
            new TreeSet(new Comparator() {
                // The order is reverse lexicographic, not numeric: {"r1", "r2", "r10"} sorts as
                // "r2", "r10", "r1". So first() is the newest only when revision names compare
                // that way as strings.
                public int compare(Object o1, Object o2) {
                    String s1 = (String) o1;
                    String s2 = (String) o2;
                    
                    // We want to put the most recent first, so we reverse
                    // the comparator.
                    return -s1.compareTo(s2);
                }
            });
        File version_dir = new File(version_dir_name);
        // list() returns null when the directory is missing or is not a directory; the callers
        // report the resulting failure as FILE_NOT_FOUND. Files and subdirectories are both
        // listed, and the set drops duplicate names.
        String[] revisions = version_dir.list();
        for (int i=0; i<revisions.length; i++) {
            revision_set.add(revisions[i]);
        }
            
        return revision_set;
    }
    
    /**
     * Retrieves the device repository data from the url specified.
     * @param dr_url The URL to get the data from.
     * @return byte[] The bytes of the device repository.
     */
    private static byte[] retrieveBytesFromURL(String dr_url)
            throws IOException, MalformedURLException {
        byte[] bytes = null;
        // An unparseable URL fails here with MalformedURLException before any stream is opened.
        URL repositoryURL = new URL(dr_url);

        InputStream input = null;
        try {
            input = repositoryURL.openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            // Reads in 2048-byte chunks until end of stream, holding the whole resource in memory.
            // An empty resource gives an empty array, never null.
            int readBytes = input.read(buff);
            while (readBytes != -1) {
                out.write(buff, 0, readBytes);
                readBytes = input.read(buff);
            }
            bytes = out.toByteArray();
        } finally {
            // The stream is closed even when a read fails.
            if (input != null) {
                input.close();
            }
        }
        return bytes;
    }

    /**
     * Utility method to get the customer username from the customer 
     * authentication details.
     * @param authentication The customer authentication details.  These may
     * not be incomplete or null.
     * @throws RemoteException If there was a problem getting the username.
     */
    private static String getCustomerIdentity(CustomerAuthentication
            authentication) throws RemoteException {
        String result = null;
        
        // Null details or a missing name fail as AUTHENTICATION_FAILURE, which is logged and
        // wrapped in RemoteException.
        if (authentication == null) {
            IllegalArgumentException iae = 
                new IllegalArgumentException("Customer authentication " +
                        "details cannot be null.");
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        iae,
                        DeviceUpdateException.AUTHENTICATION_FAILURE);
            
            logger.warn("localized-message", 
                        due.getLocalizedMessage(), 
                          due);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
        
        CustomerIdentifier ci = authentication.getName();
        // The assignment inside the condition runs only when the identifier exists; result is
        // non-null past this check.
        if (ci == null || (result = ci.getValue()) == null) {
            IllegalArgumentException iae = 
                new IllegalArgumentException("Customer username cannot " +
                        "be null.");
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        iae,
                        DeviceUpdateException.AUTHENTICATION_FAILURE);
            logger.warn("localized-message", 
                          due.getLocalizedMessage(),
                          due);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
        
        return result;
    }

    /**
     * Utility method to get the customer password from the customer 
     * authentication details.
     * @param authentication The customer authentication details.  These may
     * not be incomplete or null.
     * @throws RemoteException If there was a problem getting the password.
     */
    private static String getCustomerPassword(CustomerAuthentication
            authentication) throws RemoteException {
        String result = null;
        
        // Mirrors getCustomerIdentity. Only the localized message is logged, never the password
        // text.
        if (authentication == null) {
            IllegalArgumentException iae = 
                new IllegalArgumentException("Customer authentication " +
                        "details cannot be null.");
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        iae,
                        DeviceUpdateException.AUTHENTICATION_FAILURE);
            
            logger.warn("localized-message", 
                          due.getLocalizedMessage(), 
                          due);

            throw new RemoteException(due.getLocalizedMessage(), due);
        }
        
        CustomerPassword cp = authentication.getPassword();
        if (cp == null || (result = cp.getValue()) == null) {
            IllegalArgumentException iae = 
                new IllegalArgumentException("Customer password cannot " +
                        "be null.");
            DeviceUpdateException due = 
                new DeviceUpdateException(
                        iae,
                        DeviceUpdateException.AUTHENTICATION_FAILURE);
            logger.warn("localized-message", 
                          due.getLocalizedMessage(), 
                          due);
            
            throw new RemoteException(due.getLocalizedMessage(), due);
        }
        
        return result;
    }
}
