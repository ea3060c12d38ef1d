/*
 * Implements DeviceUpdateService by handing each of the three operations straight to the matching
 * static method of UpdateServer and returning whatever it gives back. The class has no fields, and
 * a RemoteException or runtime exception from UpdateServer passes to the caller unchanged.
 * SOAPDeviceUpdateServiceSoapBindingSkeleton creates an instance of it as its default delegate.
 */
package com.ixlaria.mcs.devices.update.wsdl;

import com.ixlaria.mcs.devices.update.server.UpdateServer;

import java.rmi.RemoteException;

/**
 * SOAP Device Update Service Binding Implementation.
 */
public class SOAPDeviceUpdateServiceSoapBindingImpl implements DeviceUpdateService {

    /**
     * Passes the four request objects on without checking them, so null arguments reach
     * UpdateServer as they are.
     */
    public UpdateInfoList getUpdateList(CustomerAuthentication authentication,
                                        CustomerIdentification customer,
                                        DeviceRepositoryInfo repository,
                                        ClientInfo client) throws RemoteException {
        UpdateInfoList updateList = UpdateServer.getUpdateList(authentication, customer, repository, client);
        return updateList;
    }

    /**
     * Same argument list as getUpdateList but returns a single DeviceRepositoryUpdate from
     * UpdateServer.getLatestUpdate.
     */
    public DeviceRepositoryUpdate getLatestUpdate(CustomerAuthentication authentication,
                                                  CustomerIdentification customer,
                                                  DeviceRepositoryInfo repository,
                                                  ClientInfo client) throws RemoteException {
        DeviceRepositoryUpdate update = UpdateServer.getLatestUpdate(authentication, customer, repository, client);
        return update;
    }

    /**
     * Differs from getLatestUpdate only by forwarding revision as the fifth argument to
     * UpdateServer.getUpdate.
     */
    public DeviceRepositoryUpdate getUpdate(CustomerAuthentication authentication,
                                            CustomerIdentification customer,
                                            DeviceRepositoryInfo repository,
                                            ClientInfo client,
                                            RevisionIdentifier revision) throws RemoteException {
        DeviceRepositoryUpdate update = UpdateServer.getUpdate(authentication, customer, repository, client, revision);
        return update;
    }
}
