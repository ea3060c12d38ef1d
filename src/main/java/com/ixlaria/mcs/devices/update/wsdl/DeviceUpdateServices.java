/*
 * Declares the client-side JAX-RPC service for device updates: its default endpoint address, and
 * proxies for that address or a given URL.
 */
package com.ixlaria.mcs.devices.update.wsdl;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface DeviceUpdateServices extends Service {
    public String getSOAPDeviceUpdateServiceAddress();

    public DeviceUpdateService getSOAPDeviceUpdateService() throws ServiceException;

    public DeviceUpdateService getSOAPDeviceUpdateService(URL portAddress) throws ServiceException;
}
