/*
 * Serves the three DeviceUpdateService operations on the server side by passing each call's
 * arguments unchanged to the matching static method of UpdateServer and returning its result. No
 * state is kept here, so instances are interchangeable and calls need no particular order.
 * Authentication, path checks and logging all happen inside UpdateServer, which reports any
 * failure, including bad credentials or a missing file, as a RemoteException that passes through
 * these methods unchanged.
 */
package com.ixlaria.mcs.devices.update.wsdl;

import com.ixlaria.mcs.devices.update.server.UpdateServer;

import java.rmi.RemoteException;

/**
 * SOAP Device Update Binding Implementation.
 * <p>
 * Implements the methods defined in the DeviceUpdateService interface.
 */
public class SOAPDeviceUpdateBindingImpl implements DeviceUpdateService {
    
    public UpdateInfoList getUpdateList(CustomerAuthentication authentication,
                                        CustomerIdentification customer,
                                        DeviceRepositoryInfo repository,
                                        ClientInfo client)
            throws RemoteException {
        // Revisions come from the customer's version directory, newest first by reverse string
        // order (e.g. "10" before "09"), each with its description text.
        UpdateInfoList updateList = UpdateServer.getUpdateList(authentication, 
                                                               customer, 
                                                               repository, 
                                                               client);

        return updateList;
    }

    public DeviceRepositoryUpdate getLatestUpdate(
                CustomerAuthentication authentication,
                CustomerIdentification customer,
                DeviceRepositoryInfo repository,
                ClientInfo client)
            throws RemoteException {
        // No revision is passed; UpdateServer takes the first of that sorted set, so an empty
        // directory ends in a RemoteException.
        DeviceRepositoryUpdate update = 
            UpdateServer.getLatestUpdate(authentication, 
                                         customer, 
                                         repository, 
                                         client);
        
        return update;
    }

    public DeviceRepositoryUpdate getUpdate(
                CustomerAuthentication authentication,
                CustomerIdentification customer,
                DeviceRepositoryInfo repository,
                ClientInfo client,
                RevisionIdentifier revision)
            throws RemoteException {
        // The repository version and the revision must each be a single path segment; any
        // containing '/', '\', '%', or equal to "." or "..", is rejected with a RemoteException.
        DeviceRepositoryUpdate update = 
            UpdateServer.getUpdate(authentication, 
                                   customer, 
                                   repository, 
                                   client, 
                                   revision);
        
        return update;
    }
}
