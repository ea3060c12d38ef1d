package com.ixlaria.mcs.devices.update.wsdl;

/**
 * Axis client factory for the SOAPDeviceUpdateService port; every stub it builds takes this
 * locator as its service.
 */
public class DeviceUpdateServicesLocator extends org.apache.axis.client.Service implements DeviceUpdateServices {

/**
 * DeviceUpdateService.
 *      <p>
 *      This service implements the method for retrieving available 
 *      updates for the device repository and method
 *      to retrieve an update.
 */

    // Use to get a proxy class for SOAPDeviceUpdateService
    private final String SOAPDeviceUpdateService_address = "https://updates.example:8080/a/";

    /**
     * This fixed endpoint is used by the no-argument getter and by both getPort methods. Only the
     * URL overload reaches another address.
     */
    public String getSOAPDeviceUpdateServiceAddress() {
        return SOAPDeviceUpdateService_address;
    }

    // The WSDD service name defaults to the port name.
    private String SOAPDeviceUpdateServiceWSDDServiceName = "SOAPDeviceUpdateService";

    public String getSOAPDeviceUpdateServiceWSDDServiceName() {
        return SOAPDeviceUpdateServiceWSDDServiceName;
    }

    /**
     * Affects only stubs created after the change, since each new stub copies this name as its
     * port name.
     */
    public void setSOAPDeviceUpdateServiceWSDDServiceName(String name) {
        SOAPDeviceUpdateServiceWSDDServiceName = name;
    }

    public DeviceUpdateService getSOAPDeviceUpdateService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(SOAPDeviceUpdateService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getSOAPDeviceUpdateService(endpoint);
    }

    /**
     * An AxisFault while building the stub yields null rather than an exception, so callers must
     * check the result.
     */
    public DeviceUpdateService getSOAPDeviceUpdateService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            SOAPDeviceUpdateBindingStub _stub = new SOAPDeviceUpdateBindingStub(portAddress, this);
            _stub.setPortName(getSOAPDeviceUpdateServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches DeviceUpdateService and any subtype of it. A null class throws inside the
            // try and is wrapped like any other failure.
            if (DeviceUpdateService.class.isAssignableFrom(serviceEndpointInterface)) {
                SOAPDeviceUpdateBindingStub _stub = new SOAPDeviceUpdateBindingStub(new java.net.URL(SOAPDeviceUpdateService_address), this);
                _stub.setPortName(getSOAPDeviceUpdateServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to lookup by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("SOAPDeviceUpdateService".equals(inputPortName)) {
            return getSOAPDeviceUpdateService();
        }
        else  {
            // Any other port name still gets the interface's stub, renamed to the requested port.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceUpdateServices");
    }

    private java.util.HashSet ports = null;

    /**
     * Built on the first call and reused afterwards; it always holds the single
     * SOAPDeviceUpdateService port.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("SOAPDeviceUpdateService"));
        }
        return ports.iterator();
    }

}
