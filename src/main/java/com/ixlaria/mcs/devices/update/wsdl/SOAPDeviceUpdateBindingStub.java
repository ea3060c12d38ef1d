/*
 * Client proxy for a SOAP 1.1 RPC/encoded device update service, offering three calls: list the
 * available updates, fetch the latest update, and fetch one update by revision. A static block
 * describes each operation's parameters and return type once, for every instance. The constructors
 * record each custom type's Java class, XML type name and serializer/deserializer factories in
 * four parallel vectors. Every public call goes through createCall, which copies the stub's cached
 * settings onto a fresh Call and registers those type mappings when firstCall() reports the first
 * use. An endpoint URL must be set before any call, or it fails with NoEndPointException.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class SOAPDeviceUpdateBindingStub extends org.apache.axis.client.Stub implements com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService {
    /**
     * The four vectors are parallel: index i in each describes the same type, so entries must be
     * added to all four together and in the same order, or createCall would pair a class with the
     * wrong QName or factory.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Indexed 0 to 2; getUpdateList, getLatestUpdate and getUpdate each pick their descriptor by
     * that fixed index.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // The size 3 must match the number of descriptors _initOperationDesc1 stores; a fourth
        // operation would need a larger array.
        _operations = new org.apache.axis.description.OperationDesc[3];
        _initOperationDesc1();
    }

    /**
     * The order of addParameter calls defines the parameter order, and it must match the order of
     * the Object arrays passed to invoke in the public methods.
     */
    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getUpdateList");
        // Arguments are the unqualified element name, IN mode, the XML type, the Java class, and
        // two false flags meaning the value travels in the body, not in a header, on request and
        // response.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"), com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"), com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"), com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"), com.ixlaria.mcs.devices.update.wsdl.ClientInfo.class, false, false);
        oper.addParameter(param);
        // The response's return element is named list and is mapped back to UpdateInfoList through
        // the bean mapping registered in the constructor.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfoList"));
        oper.setReturnClass(com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "list"));
        // RPC style with SOAP encoding: each parameter becomes a child element of the operation
        // element, carrying encoding type information.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getLatestUpdate");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"), com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"), com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"), com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"), com.ixlaria.mcs.devices.update.wsdl.ClientInfo.class, false, false);
        oper.addParameter(param);
        // Both update operations return the same DeviceRepositoryUpdate simple type under the
        // element name update.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        oper.setReturnClass(com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "update"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[1] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getUpdate");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "authentication"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication"), com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "customer"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification"), com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "repository"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"), com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "client"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"), com.ixlaria.mcs.devices.update.wsdl.ClientInfo.class, false, false);
        oper.addParameter(param);
        // Only getUpdate has this fifth parameter, naming which revision to fetch; the other two
        // operations differ only in their return type.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "revision"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "RevisionIdentifier"), com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        oper.setReturnClass(com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "update"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations[2] = oper;

    }

    /**
     * Delegates with null, so a default Axis Service is created; no endpoint is set, so
     * cachedEndpoint must be assigned before any call.
     */
    public SOAPDeviceUpdateBindingStub() throws org.apache.axis.AxisFault {
         this(null);
    }

    /**
     * The endpoint is assigned after delegation, because the delegated constructor sets up the
     * service and type mappings but leaves cachedEndpoint alone.
     */
    public SOAPDeviceUpdateBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    public SOAPDeviceUpdateBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // With no service given, a new Axis client Service is created; the cast below needs an
        // Axis Service, so any service passed in must be one.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            javax.xml.namespace.QName qName2;
            // Bean factory classes handle the complex types with child elements; simple factories
            // handle the single-value types. Entries of the first kind store classes, entries of
            // the second kind store factory instances.
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            java.lang.Class enumsf = org.apache.axis.encoding.ser.EnumSerializerFactory.class;
            java.lang.Class enumdf = org.apache.axis.encoding.ser.EnumDeserializerFactory.class;
            java.lang.Class arraysf = org.apache.axis.encoding.ser.ArraySerializerFactory.class;
            java.lang.Class arraydf = org.apache.axis.encoding.ser.ArrayDeserializerFactory.class;
            java.lang.Class simplesf = org.apache.axis.encoding.ser.SimpleSerializerFactory.class;
            java.lang.Class simpledf = org.apache.axis.encoding.ser.SimpleDeserializerFactory.class;
            java.lang.Class simplelistsf = org.apache.axis.encoding.ser.SimpleListSerializerFactory.class;
            java.lang.Class simplelistdf = org.apache.axis.encoding.ser.SimpleListDeserializerFactory.class;
            // ClientInfo is mapped as a bean, so it is serialized from its properties; the same
            // holds for CustomerAuthentication, CustomerIdentification, DeviceRepositoryInfo,
            // UpdateInfo and UpdateInfoList.
            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.ClientInfo.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerAuthentication");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentification");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Simple types store factory instances built by createFactory, which binds the Java
            // class and QName into the factory; createCall recognises these by type instead of
            // treating them as classes.
            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerIdentifier");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleSerializerFactory.class, cls, qName));
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleDeserializerFactory.class, cls, qName));

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "CustomerPassword");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.CustomerPassword.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleSerializerFactory.class, cls, qName));
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleDeserializerFactory.class, cls, qName));

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // As a simple type, DeviceRepositoryUpdate is written through its toString, which
            // gives its bytes as Base64 text, and read back through its String constructor, which
            // decodes that text.
            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleSerializerFactory.class, cls, qName));
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleDeserializerFactory.class, cls, qName));

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "RevisionIdentifier");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleSerializerFactory.class, cls, qName));
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleDeserializerFactory.class, cls, qName));

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfo");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.UpdateInfo.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfoList");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "VersionIdentifier");
            cachedSerQNames.add(qName);
            cls = com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleSerializerFactory.class, cls, qName));
            cachedDeserFactories.add(org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.SimpleDeserializerFactory.class, cls, qName));

    }

    /**
     * Builds a new Call for each request, so settings made on the stub after construction
     * (credentials, timeout, properties) apply to every later call.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every cached property onto the call; keys are cast to String, so a non-String
            // key would throw here and be wrapped below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            // The type mapping information is actually registered in
            // the TypeMappingRegistry of the service, which
            // is the reason why registration is only needed for the first call.
            synchronized (this) {
                // The lock keeps the first-call check and the whole registration together, so a
                // second thread on this stub cannot pass the check while registration is still
                // underway.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
                    _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
                    // Walks the four vectors by index, relying on them having the same length and
                    // order.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Object x = cachedSerFactories.get(i);
                        // Bean entries were stored as factory classes and go to the Class overload
                        // of registerTypeMapping; simple-type entries were stored as factory
                        // instances and go to the instance overload.
                        if (x instanceof Class) {
                            java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                            java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                            _call.registerTypeMapping(cls, qName, sf, df, false);
                        }
                        else if (x instanceof javax.xml.rpc.encoding.SerializerFactory) {
                            org.apache.axis.encoding.SerializerFactory sf = (org.apache.axis.encoding.SerializerFactory)
                                 cachedSerFactories.get(i);
                            org.apache.axis.encoding.DeserializerFactory df = (org.apache.axis.encoding.DeserializerFactory)
                                 cachedDeserFactories.get(i);
                            _call.registerTypeMapping(cls, qName, sf, df, false);
                        }
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure while preparing the call, including a bad cast above, leaves as an
            // AxisFault, which callers receive as a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends authentication, customer, repository and client through descriptor 0 and returns the
     * decoded UpdateInfoList.
     */
    public com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList getUpdateList(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws java.rmi.RemoteException {
        // Checked before a Call is built, so a stub without an endpoint fails at once without
        // touching the network.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        // A SOAPAction header is sent with an empty value for this operation.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The request element carries the service namespace and the name getUpdateList.
        _call.setOperationName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getUpdateList"));

        // Headers and attachments set on the stub are attached to this call before it is sent.
        setRequestHeaders(_call);
        setAttachments(_call);
 // The argument order must match the parameter order in _operations[0].
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {authentication, customer, repository, client});

        // If the response value is itself a RemoteException, it is thrown instead of being
        // returned.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            // Attachments of the response are read off the call before the result goes back, so
            // they can be fetched from the stub afterwards.
            extractAttachments(_call);
            try {
                // If the deserialized value is not an UpdateInfoList, the ClassCastException is
                // caught and JavaUtils.convert tries to turn it into one.
                return (com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList) org.apache.axis.utils.JavaUtils.convert(_resp, com.ixlaria.mcs.devices.update.wsdl.UpdateInfoList.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  // AxisFault is rethrown as it is; other RemoteExceptions pass through because the method
  // declares them.
  throw axisFaultException;
}
    }

    /**
     * Same flow as getUpdateList, but uses descriptor 1 and returns a DeviceRepositoryUpdate.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getLatestUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        // This operation sends the SOAPAction value urn:#getLatestUpdate.
        _call.setSOAPActionURI("urn:#getLatestUpdate");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // Here the request element name has an empty namespace, unlike the namespaced names used
        // by the other two operations.
        _call.setOperationName(new javax.xml.namespace.QName("", "getLatestUpdate"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The four arguments go in the order of _operations[1].
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {authentication, customer, repository, client});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // A mismatched type falls through to JavaUtils.convert, as in getUpdateList.
                return (com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate) org.apache.axis.utils.JavaUtils.convert(_resp, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    /**
     * Adds a fifth argument, revision, and uses descriptor 2 to fetch the DeviceRepositoryUpdate
     * for that revision.
     */
    public com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate getUpdate(com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication authentication, com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification customer, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo repository, com.ixlaria.mcs.devices.update.wsdl.ClientInfo client, com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        // This operation sends the SOAPAction value urn:#getUpdate.
        _call.setSOAPActionURI("urn:#getUpdate");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "getUpdate"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Five arguments, with revision last, matching the parameter order in _operations[2].
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {authentication, customer, repository, client, revision});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // Falls back to JavaUtils.convert when the result cannot be cast, as the other two
                // methods do.
                return (com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate) org.apache.axis.utils.JavaUtils.convert(_resp, com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryUpdate.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

}
