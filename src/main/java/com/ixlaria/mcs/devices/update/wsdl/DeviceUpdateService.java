package com.ixlaria.mcs.devices.update.wsdl;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Device Update Service interface.
 * <p>
 * Define the methods that this service will implement.
 */
public interface DeviceUpdateService extends Remote
    {

    /**
     * Retrieve a list of the updates that are available.
     * @param authentication The customer's username and password.
     * @param customer The customer's identity.
     * @param repository The information about the repository to which the
     * update applies.
     * @param client The client requesting the update.
     * @return UpdateInfoList The available updates.
     * @throws RemoteException If the credentials of the customer haven't been 
     * authenticated or the repository file is not found.
     */
    public UpdateInfoList getUpdateList(CustomerAuthentication authentication,
                                        CustomerIdentification customer,
                                        DeviceRepositoryInfo repository,
                                        ClientInfo client)
                throws RemoteException;
    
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
    public DeviceRepositoryUpdate getLatestUpdate(
                CustomerAuthentication authentication,
                CustomerIdentification customer,
                DeviceRepositoryInfo repository,
                ClientInfo client)
                throws RemoteException;

    /**
     * Retrieve the given revision of the device repository update. 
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
    public DeviceRepositoryUpdate getUpdate(
                CustomerAuthentication authentication,
                CustomerIdentification customer,
                DeviceRepositoryInfo repository,
                ClientInfo client,
                RevisionIdentifier revision)
                throws RemoteException;

    }
