/*
 * Provides an Apache Axis skeleton for the device update service. A static initializer describes
 * each of the three SOAP operations (getUpdateList, getLatestUpdate and getUpdate) as an
 * OperationDesc with typed input parameters, and records them in two static registries that the
 * static lookup methods return. Each instance holds one DeviceUpdateService delegate, chosen by a
 * constructor, and each interface method hands its arguments to that delegate and returns its
 * result. The registries are filled once, while the class initializes, so they are complete before
 * any lookup or instance call can reach them.
 */
package com.ixlaria.mcs.devices.update.wsdl;

import java.rmi.RemoteException;

/**
 * SOAP Device Update Skeleton.
 */
public class SOAPDeviceUpdateBindingSkeleton
        implements com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService, org.apache.axis.wsdl.Skeleton {
    /**
     * Receives every call. It is assigned only in the constructors and never reassigned, so the
     * skeleton adds nothing between the SOAP layer and the implementation.
     */
    private com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService impl;
    /**
     * Maps an operation name to a List of its OperationDesc objects. Keeping a list per name lets
     * same-named operations sit together, though each name registered below gets one entry.
     * Hashtable rejects null keys, so a null lookup throws NullPointerException instead of
     * returning null.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every OperationDesc in registration order: getUpdateList, getLatestUpdate, getUpdate.
     * Both registries sit above the static block because static initializers run in textual order
     * and the block adds to them.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();
    /**
     * Class objects for the parameter types stay null until first needed and are then cached by
     * the conditional expressions in the static block. Each class is therefore looked up through
     * loadClass once, although the same types recur in all three operations.
     */
    static Class
            customerAuthenticationClass,
            customerIdentificationClass,
            deviceRepositoryInfoClass,
            clientInfoClass,
            revisionIdentifierClass;

    /**
     * Returns List of OperationDesc objects with this name
     */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns the stored list itself, or null for an unregistered name. For example
        // "getUpdate" yields a one-element list and "deleteUpdate" yields null.
        return (java.util.List) _myOperations.get(methodName);
    }

    /**
     * Returns Collection of OperationDescs
     */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared collection, not a copy, so any change a caller makes is seen by every
        // later caller.
        return _myOperationsList;
    }

    static {
        // The same two locals are reused for each operation in turn. A new array is assigned each
        // time rather than the old one being changed, so operations already registered keep their
        // own parameters.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc[] _params;
        // These are the four IN parameters of getUpdateList, in the interface's declaration order.
        // Each ParameterDesc pairs an unqualified element name with an XML type in the service
        // namespace and the Java class it maps to. The two trailing false values keep the
        // parameter out of the SOAP headers.
        _params = new org.apache.axis.description.ParameterDesc[]{
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"),
                        customerAuthenticationClass == null ? customerAuthenticationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication") : customerAuthenticationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"),
                        customerIdentificationClass == null ? customerIdentificationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification") : customerIdentificationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"),
                        deviceRepositoryInfoClass == null ? deviceRepositoryInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo") : deviceRepositoryInfoClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"),
                        clientInfoClass == null ? clientInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.ClientInfo") : clientInfoClass, false, false),
        };
        // The third argument names the unqualified response element, "list", that carries the
        // UpdateInfoList result.
        _oper = new org.apache.axis.description.OperationDesc("getUpdateList", _params, new javax.xml.namespace.QName("", "list"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfoList"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getUpdateList"));
        // The description goes into the flat list first and then into the per-name map, so both
        // registries hold the same OperationDesc object.
        _myOperationsList.add(_oper);
        // The per-name list is created only on a name's first registration, so a second operation
        // with the same name would be appended beside the first rather than replacing it.
        if (_myOperations
                .get("getUpdateList") == null) {
            _myOperations
                    .put("getUpdateList", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.
                get("getUpdateList")).add(_oper);

        // Same four parameters as getUpdateList. The conditionals now find the Class fields
        // already set and reuse them.
        _params = new org.apache.axis.description.ParameterDesc[]{
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"),
                        customerAuthenticationClass == null ? customerAuthenticationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication") :
                                customerAuthenticationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"),
                        customerIdentificationClass == null ? customerIdentificationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification") :
                                customerIdentificationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"),
                        deviceRepositoryInfoClass == null ? deviceRepositoryInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo") :
                                deviceRepositoryInfoClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"),
                        clientInfoClass == null ? clientInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.ClientInfo") :
                                clientInfoClass, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("getLatestUpdate", _params, new javax.xml.namespace.QName("", "update"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        _oper.setElementQName(new javax.xml.namespace.QName("", "getLatestUpdate"));
        // The SOAPAction value marks getLatestUpdate in the request, while getUpdateList above
        // sets none.
        _oper.setSoapAction("urn:#getLatestUpdate");
        _myOperationsList.add(_oper);
        if (_myOperations
                .get("getLatestUpdate") == null) {
            _myOperations
                    .put("getLatestUpdate", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.
                get("getLatestUpdate")).add(_oper);

        // getUpdate adds a fifth parameter, revision. Its RevisionIdentifier class is loaded here
        // for the first time because no earlier operation uses it.
        _params = new org.apache.axis.description.ParameterDesc[]{
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"),
                        customerAuthenticationClass == null ? customerAuthenticationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication") :
                                customerAuthenticationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"),
                        customerIdentificationClass == null ? customerIdentificationClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification") :
                                customerIdentificationClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"),
                        deviceRepositoryInfoClass == null ? deviceRepositoryInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo") :
                                deviceRepositoryInfoClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"),
                        clientInfoClass == null ? clientInfoClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.ClientInfo") :
                                clientInfoClass, false, false),
                new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "revision"),
                        org.apache.axis.description.ParameterDesc.IN,
                        new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "RevisionIdentifier"),
                        revisionIdentifierClass == null ? revisionIdentifierClass = loadClass("com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier") :
                                revisionIdentifierClass, false, false),
        };
        // Shares the "update" response element and the DeviceRepositoryUpdate type with
        // getLatestUpdate, differing in the revision parameter and SOAPAction.
        _oper = new org.apache.axis.description.OperationDesc("getUpdate", _params, new javax.xml.namespace.QName("", "update"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getUpdate"));
        _oper.setSoapAction("urn:#getUpdate");
        _myOperationsList.add(_oper);
        if (_myOperations
                .get("getUpdate") == null) {
            _myOperations
                    .put("getUpdate", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.
                get("getUpdate")).add(_oper);
    }

    /**
     * Binds the skeleton to a fresh SOAPDeviceUpdateBindingImpl, so each skeleton built this way
     * gets its own delegate.
     */
    public SOAPDeviceUpdateBindingSkeleton() {
        this.impl = new com.ixlaria.mcs.devices.update.wsdl.SOAPDeviceUpdateBindingImpl();
    }

    /**
     * Accepts any DeviceUpdateService. A null impl is stored as given, and every later call then
     * fails with NullPointerException.
     */
    public SOAPDeviceUpdateBindingSkeleton(com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService impl) {
        this.impl = impl;
    }

    /**
     * Forwards the four request objects unchanged and returns the delegate's result, null
     * included. A RemoteException or runtime exception from the delegate reaches the caller as
     * thrown.
     */
    public com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList getUpdateList(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList ret = impl.getUpdateList(authentication, customer, repository, client);
        return ret;
    }

    /**
     * Same pass-through as getUpdateList, returning the delegate's DeviceRepositoryUpdate without
     * inspection.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getLatestUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate ret = impl.getLatestUpdate(authentication, customer, repository, client);
        return ret;
    }

    /**
     * The only method that forwards a revision, passed fifth after the other four arguments.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client, com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate ret = impl.getUpdate(authentication, customer, repository, client, revision);
        return ret;
    }

    /**
     * Resolves a parameter class by fully qualified name for the static block. A static
     * initializer cannot throw the checked ClassNotFoundException, so it is rethrown as
     * NoClassDefFoundError with the same message. That Error, raised during class initialization,
     * leaves the skeleton class unusable.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName uses this class's loader and initializes the named class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
