/*
 * Provides an Apache Axis skeleton whose default delegate is
 * SOAPDeviceUpdateServiceSoapBindingImpl, so a call arriving here flows through that class to
 * UpdateServer. A static initializer describes getUpdateList, getLatestUpdate and getUpdate as
 * OperationDesc objects and stores them in a static list and a static name-keyed map, which the
 * two static lookup methods expose. Instance methods only relay their arguments to the delegate
 * held by each skeleton. The registries are built once during class initialization, before any
 * instance exists.
 */
package com.ixlaria.mcs.devices.update.wsdl;

import java.rmi.RemoteException;

/**
 * SOAP Device Update Skeleton.
 */
public class SOAPDeviceUpdateServiceSoapBindingSkeleton
        implements com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService, org.apache.axis.wsdl.Skeleton {
    /**
     * The delegate set by a constructor. Every interface method calls it and nothing else.
     */
    private com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService impl;
    /**
     * Operation name to List of OperationDesc. Hashtable refuses null keys, so
     * getOperationDescByName(null) throws NullPointerException.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every description in the order registered. This field and the map above must stay declared
     * before the static block, since static initializers run top to bottom and the block fills
     * both.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();
    /**
     * Class cache shared by all three parameter arrays. Each field starts null, and the first
     * conditional that meets it stores the loaded class so later operations reuse it.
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
        // Returns the map's own list for that name, or null if the name was never registered. With
        // the registrations below, each known name yields a list of size one.
        return (java.util.List) _myOperations.get(methodName);
    }

    /**
     * Returns Collection of OperationDescs
     */
    public static java.util.Collection getOperationDescs() {
        // Returns the internal collection directly, so callers see and can change the registry
        // itself.
        return _myOperationsList;
    }

    static {
        // Reused for all three operations. Each is fully registered before the next assignment,
        // and a new array replaces _params each time, so earlier descriptions are unaffected.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.ParameterDesc[] _params;
        // getUpdateList parameters in interface order: authentication, customer, repository,
        // client. Each has an unqualified name, a type in the service namespace and its Java
        // class, and the two false flags place it in the body, not a header.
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
        // "list" is the unqualified name of the response element that wraps the UpdateInfoList.
        _oper = new org.apache.axis.description.OperationDesc("getUpdateList", _params, new javax.xml.namespace.QName("", "list"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfoList"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getUpdateList"));
        // Sets an explicitly empty SOAPAction for getUpdateList, while the other two operations
        // use "urn:#" followed by their name.
        _oper.setSoapAction("");
        // Registers in the ordered list, then under its name in the map, so the same object is
        // reachable both ways.
        _myOperationsList.add(_oper);
        // Builds the name's list only if absent. A repeated name would gain a second entry rather
        // than overwrite the first.
        if (_myOperations
                .get("getUpdateList") == null) {
            _myOperations
                    .put("getUpdateList", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.
                get("getUpdateList")).add(_oper);

        // Identical parameters to getUpdateList. By now every Class field used here is cached, so
        // nothing is loaded again.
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
        // getLatestUpdate answers with an "update" element of type DeviceRepositoryUpdate.
        _oper = new org.apache.axis.description.OperationDesc("getLatestUpdate", _params, new javax.xml.namespace.QName("", "update"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        // All three element QNames in this skeleton are qualified by the service namespace.
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getLatestUpdate"));
        _oper.setSoapAction("urn:#getLatestUpdate");
        _myOperationsList.add(_oper);
        if (_myOperations
                .get("getLatestUpdate") == null) {
            _myOperations
                    .put("getLatestUpdate", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.
                get("getLatestUpdate")).add(_oper);

        // getUpdate repeats the four shared parameters and appends revision. RevisionIdentifier
        // appears only here, so this is where its class is first loaded.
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
        // Same response element and type as getLatestUpdate. The two differ in the extra parameter
        // and in the SOAPAction set next.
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
     * Creates a new SOAPDeviceUpdateServiceSoapBindingImpl per skeleton. Since that class has no
     * fields, every such delegate behaves alike.
     */
    public SOAPDeviceUpdateServiceSoapBindingSkeleton() {
        this.impl = new com.ixlaria.mcs.devices.update.wsdl.SOAPDeviceUpdateServiceSoapBindingImpl();
    }

    /**
     * Allows any DeviceUpdateService to stand behind the skeleton. A null argument is kept, and
     * each later call then throws NullPointerException.
     */
    public SOAPDeviceUpdateServiceSoapBindingSkeleton(com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService impl) {
        this.impl = impl;
    }

    /**
     * Relays the four arguments to the delegate and returns its UpdateInfoList unchanged.
     * Exceptions from the delegate are not caught.
     */
    public com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList getUpdateList(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList ret = impl.getUpdateList(authentication, customer, repository, client);
        return ret;
    }

    /**
     * Pass-through to the delegate's getLatestUpdate, with no checks on arguments or result.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getLatestUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate ret = impl.getLatestUpdate(authentication, customer, repository, client);
        return ret;
    }

    /**
     * Forwards all five arguments, including revision, in declaration order.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client, com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision) throws RemoteException {
        com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate ret = impl.getUpdate(authentication, customer, repository, client, revision);
        return ret;
    }

    /**
     * Loads a class by name for the static block. The checked ClassNotFoundException becomes
     * NoClassDefFoundError, which a static initializer may throw. If that happens during
     * initialization, the class fails to initialize and cannot be used.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName resolves through the loader of this class and initializes the class it
            // finds.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
