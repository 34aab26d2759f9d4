package com.pelrara.sametime.configuration;

import com.pelrara.sametime.core.util.NdrInputStream;
import com.pelrara.sametime.core.util.NdrOutputStream;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the <b>ConfigAttribute</b> base class
 *
 * The purpose of this class is to define a property(attribute) of the Sametime configuration
 * data.
 * A property (attribute) is characterized by a group path, an object
 * name, an instance id, the property name (an attribute name) and the property value
 * If you follow the directory structure to any attribute, you will end up with
 * the following attribute parameters:
 * <PRE CODE>
 * group path - the path from the root of the configuration database to the group
 * that contains the object that defines this attribute.
 * object - the name of the object that defines this attribute
 * instance id - either the index of the object instance or 0 if this attribute is defined in the object.
 * name - the name of the attribute (e.g AnonymousAccessEnabled)
 * </PRE>
 *
 */

abstract public class ConfigAttribute
{

    /**
     * dump the object into the stream
     * @param os The stream into which the object state will be dumped
     * @throws IOException If the stream cannot be written; part of the attribute may be in it
     * @see #dumpValue
     */
    public final void dump(NdrOutputStream os) throws IOException
    {
        try
        {
            // dump the general attribute info
            os.writeUTF(m_groupPath);
            os.writeUTF(m_objectName);
            os.writeUTF(m_instanceId);
            os.writeUTF(m_name);

            // dump the attribute type
            os.writeShort(getType());

            // dump the attribute value
            dumpValue(os);
        }
        catch (IOException e)
        {
            // The IOException is printed and passed on to the caller. Some header fields may
            // already have been written to the stream.
            e.printStackTrace();
            throw e;
        }
    }


    /**
        * loads the object from a stream of configuration data elements
        * @param is The stream of configuration data elements
        * @return The loaded configuration element
        */
    public static ConfigAttribute load(NdrInputStream is)
    {
        try
        {
            // read generic config attribute info:
            String groupPath = is.readUTF();
            String objectName = is.readUTF();
            String instanceId = is.readUTF();
            String name = is.readUTF();
            short type = is.readShort();


            // verify valid type
            if (type < STCONFIG_ATTRIBUTE_FIRST || type > STCONFIG_ATTRIBUTE_LAST)
            {
                // The message is built only when FINER is enabled, so an ordinary load does not
                // pay for the string concatenation.
                if (m_logger.isLoggable(Level.FINER))
                {
                    m_logger.logp(Level.FINER,
                                  ConfigAttribute.class.getName(),
                                  "load",
                                  new StringBuffer().append("Error: bad attribute type ").append(type).toString());
                }
                // The four header strings and the type have already been consumed, but the value
                // bytes that follow are left unread. The caller gets null for an unknown type.
                return null;
            }

            // find the appropriate constructor
            Class retClass = Class.forName(classNames[type - STCONFIG_ATTRIBUTE_FIRST]);
            // The parameter types are the runtime classes of the arguments, not declared types. If
            // the stream passed in is a subclass of NdrInputStream, the subclass constructor must
            // declare that exact stream class, because getConstructor does no supertype matching.
            Class objs[] =
            {
                groupPath.getClass(),
                objectName.getClass(),
                instanceId.getClass(),
                name.getClass(),
                is.getClass()
            };
            // getConstructor finds only public constructors. Every class in classNames therefore
            // needs a public (String, String, String, String, stream) constructor, and that
            // constructor reads the value bytes that dumpValue wrote.
            Constructor constructor = retClass.getConstructor(objs);

            // create an object
            Object params[] =
            {
                groupPath,
                objectName,
                instanceId,
                name,
                is
            };
            // Any exception thrown inside the subclass constructor, including a failed value read,
            // arrives here wrapped in InvocationTargetException. It is caught below, and load
            // returns null.
            return (ConfigAttribute) constructor.newInstance(params);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        // This is reached after any checked failure: read error, unknown class, missing or
        // inaccessible constructor, or a constructor that threw. Unchecked exceptions, such as a
        // failed cast, are not caught and propagate.
        return null;
    }


    /**
    * Returns the string representation of the object
    * @return The string representation of the object
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(m_groupPath);
        sb.append(' ');

        sb.append(m_objectName);
        sb.append(' ');

        sb.append(m_instanceId);
        sb.append(' ');

        sb.append(m_name);
        // The result ends in ": " with no value. For example, a path, object Cluster, instance 0
        // and name Port give "<path> Cluster 0 Port: ". A null field appears as the text "null".
        sb.append(": ");

        return sb.toString();
    }

    //Types of attributes:

    public final static short STCONFIG_ATTRIBUTE_FIRST = 1;
    protected final static short STCONFIG_ATTRIBUTE_STRING = 1;
    protected final static short STCONFIG_ATTRIBUTE_INTEGER = 2;
    protected final static short STCONFIG_ATTRIBUTE_BOOLEAN = 3;
    protected final static short STCONFIG_ATTRIBUTE_OPAQUE = 4;
    /**
     * This must equal classNames.length. Adding a type means adding a new code, extending
     * classNames in the same position, and raising this bound.
     */
    public final static short STCONFIG_ATTRIBUTE_LAST = 4;


    /**
     * The order is fixed by the type codes: index 0 is STRING (1), 1 is INTEGER (2), 2 is BOOLEAN
     * (3), and 3 is OPAQUE (4).
     */
    private final static String classNames[] =
    {
        "com.pelrara.sametime.configuration.ConfigAttributeString",
        "com.pelrara.sametime.configuration.ConfigAttributeInteger",
        "com.pelrara.sametime.configuration.ConfigAttributeBoolean",
        "com.pelrara.sametime.configuration.ConfigAttributeOpaque"
    };

    // Constants for Sametime Objects paths and attributes names

    // Used to locate a configuration object within configuration

    public final static String ST_DDA_CONFIG_SAMETIME_SERVERS_PATH = "\\SametimeCommunity\\Cluster\\Servers";
    public final static String ST_DDA_CONFIG_ANON_PATH = "\\SametimeCommunity\\AnonymousAccess";
    public final static String ST_DDA_CONFIG_LOG_PATH = "\\SametimeCommunity\\Cluster\\LogEvents";
    public final static String ST_DDA_CONFIG_SERVICE_PATH = "\\SametimeCommunity\\Cluster\\Services";
    public final static String ST_DDA_CONFIG_LDAP_PATH = "\\SametimeCommunity\\Cluster\\LDAP";
    public final static String ST_DDA_CONFIG_LDAP_SERVER_PATH = "\\SametimeCommunity\\Cluster\\LDAP\\DirectorySettings";
    public final static String ST_DDA_CONFIG_SIP_PATH = "\\SametimeCommunity\\Sip";
    public final static String ST_DDA_CONFIG_CONNECTIVITY_PATH = "\\SametimeCommunity\\Cluster\\Connectivity";
    public final static String ST_DDA_CONFIG_HOST_XML_PATH = "\\SametimeCommunity\\Cluster\\Host\\Xml";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_PATH = "\\SametimeCommunity\\UserInfoService";

    public final static String ST_DDA_CONFIG_SCOPE_FIELD_NAME = "ConfigurationScope";

    /**
     * Per the class description, instance id 0 means the attribute is defined in the object itself
     * rather than in an indexed instance.
     */
    public final static String ST_DDA_CONFIG_DEF_INSTANCE_ID = "0"; // default instance id
    // default object name:
    public final static String ST_DDA_CONFIG_DEF_OBJECT_NAME = "Cluster";


    /**
     * The Java literal '\\' is a single backslash, the same separator that begins and divides each
     * *_PATH constant above.
     */
    public final static char ST_DDA_CONFIG_PATH_DELIMITER = '\\';

    //Stcluster
    public final static String ST_DDA_CONFIG_NET_ADDR_ITEM_NAME = "NetAddress";
    public final static String ST_DDA_CONFIG_LOGING_ITEM_NAME = "CommunityUserLoginLogout";
    public final static String ST_DDA_CONFIG_FAILED_ITEM_NAME = "CommunityUserFailedLogin";
    public final static String ST_DDA_CONFIG_PLACE_LOGIN_FAILED_ITEM_NAME = "CommunityUserPlaceFailedLogin";
    public final static String ST_DDA_CONFIG_SERVER_ITEM_NAME = "CommunityServerComponentStatus";
    public final static String ST_DDA_CONFIG_CONNECTIONS_ITEM_NAME = "CommunityServerStatistics";
    public final static String ST_DDA_CONFIG_FREQ_ITEM_NAME = "CommunityServerStatisticsFreq";
    public final static String ST_DDA_CONFIG_STATISTICS_ITEM_NAME = "Statistics";
    public final static String ST_DDA_CONFIG_STATISTICS_FREQ_ITEM_NAME = "StatisticsFreq";
    public final static String ST_DDA_CONFIG_BROWSE_CHUNK_ITEM_NAME = "BrowseChunkSize";
    public final static String ST_DDA_CONFIG_DIR_REFRESH_ITEM_NAME = "DirRefreshInterval";
    public final static String ST_DDA_CONFIG_CONFIG_REFRESH_ITEM_NAME = "ConfigRefreshInterval";
    public final static String ST_DDA_CONFIG_USER_NAME_DELI_ITEM_NAME = "UserNameDelimiter";
    public final static String ST_DDA_CONFIG_WEB_SSL_PORT_ITEM_NAME = "WebSslPort";
    public final static String ST_DDA_CONFIG_WEB_SERVER_ITEM_NAME = "WebServerName";
    public final static String ST_DDA_CONFIG_CHAT_LOG_ITEM_NAME = "ChatLoggingFlag";
    public final static String ST_DDA_CONFIG_SNATCH_SRV_TYPE_ITEM_NAME = "SnatchSrvType";
    public final static String ST_DDA_CONFIG_FIXED_CHAT_ITEM_NAME = "FixedChatSupported";
    public final static String ST_DDA_CONFIG_FILE_TRANSFER_ITEM_NAME = "FileTransfer";
    public final static String ST_DDA_CONFIG_ANON_FILE_TRANSFER_ITEM_NAME = "AnonFileTransfer";
    public final static String ST_DDA_CONFIG_FILE_TRANSFER_MAX_SIZE_ITEM_NAME = "FileTransferMaxSize";
    public final static String ST_DDA_CONFIG_ANOUNCEMENT_ITEM_NAME = "Anouncement";

    //STDDAConfigAnon
    public final static String ST_DDA_CONFIG_ANON_ACCESS_ITEM_NAME = "AccessEnabled";
    public final static String ST_DDA_CONFIG_ANON_BROWSE_ITEM_NAME = "BrowseEnabled";
    public final static String ST_DDA_CONFIG_ANON_RESOLVE_ITEM_NAME = "ResolveEnabled";
    public final static String ST_DDA_CONFIG_ANON_GROUPS_ITEM_NAME = "ViewGroupsEnabled";
    public final static String ST_DDA_CONFIG_ANON_MEET_ITEM_NAME = "AttendMeetingsEnabled";
    public final static String ST_DDA_CONFIG_ANON_PREFIX_ITEM_NAME = "NamePrefix";
    public final static String ST_DDA_CONFIG_ANON_DOMAIN_ITEM_NAME = "Domain";

    //STDDAConfigSip
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_ITEM_NAME = "Connector";
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_TLS_DNS_ITEM_NAME = "ConnectorTLSDNS";
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_TLS_PORT_ITEM_NAME = "ConnectorTLSPort";
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_DOMAIN_ITEM_NAME = "ConnectorDomain";
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_ENC_ITEM_NAME = "ExternCommunityEncryption";
    public final static String ST_DDA_CONFIG_SIP_CONNECTOR_CERTIFICATE_ITEM_NAME = "ExternCommunityCertificate";
    public final static String ST_DDA_CONFIG_SIP_GATEWAY_MOD_ITEM_NAME = "GatewayMod";
    public final static String ST_DDA_CONFIG_SIP_GATEWAY_CONVERT_ID_ITEM_NAME = "GatewayConvertId";

    //STDDAConfigConnectivity
    public final static String ST_DDA_CONFIG_HTTP_TUNNEL_HOST_ITEM_NAME = "CommunityHttpTunnelingHost";
    public final static String ST_DDA_CONFIG_HTTP_TUNNEL_PORT_ITEM_NAME = "CommunityHttpTunnelingPort";
    public final static String ST_DDA_CONFIG_DIRECT_TCP_HOST_ITEM_NAME = "CommunityDirectTcpHost";
    public final static String ST_DDA_CONFIG_DIRECT_TCP_PORT_ITEM_NAME = "CommunityDirectTcpPort";
    public final static String ST_DDA_CONFIG_HTTPS_HOST_ITEM_NAME = "CommunityHttpsHost";
    public final static String ST_DDA_CONFIG_HTTPS_PORT_ITEM_NAME = "CommunityHttpsPort";
    public final static String ST_DDA_CONFIG_MUX_HTTP_HOST_ITEM_NAME = "CommunityMuxHttpServerIp";
    public final static String ST_DDA_CONFIG_MUX_HTTP_PORT_ITEM_NAME = "CommunityMuxHttpServerPort";
    public final static String ST_DDA_CONFIG_MEET_DIRECT_HOST_ITEM_NAME = "CommunityMeetingDirectServerHost";
    public final static String ST_DDA_CONFIG_MEET_DIRECT_PORT_ITEM_NAME = "CommunityMeetingDirectServerPort";
    public final static String ST_DDA_CONFIG_BROAD_DIRCT_HOST_ITEM_NAME = "CommunityBroadcastDirectServerHost";
    public final static String ST_DDA_CONFIG_BROAD_DIRCT_PORT_ITEM_NAME = "CommunityBroadcastDirectServerPort";
    public final static String ST_CONFIG_TRUSTED_IPS_ITEM_NAME = "CommunityTrustedIps";
    public final static String ST_CONFIG_HOST_DNS_ITEM_NAME = "CommunityHostDns";
    public final static String ST_CONFIG_HOST_PORT_ITEM_NAME = "CommunityHostPort";
    public final static String ST_CONFIG_HTTP_SERVER_ITEM_NAME = "CommunityHttpServer";
    public final static String ST_CONFIG_HTTP_PORT_ITEM_NAME = "CommunityHttpPort";

    //now the LDAP constants
    // Group  names
    public final static String ST_DDA_CONFIG_LDAP_GENERAL_OBJ_NAME = "GeneralSettings";
    public final static String ST_DDA_CONFIG_LDAP_DIR_SETTINGS = "DirectorySettings";
    public final static String ST_DDA_CONFIG_LDAP_DIRS_NUMBER = "NumberOfDirectories";
    public final static String ST_DDA_CONFIG_LDAP_DIR_NAMES = "DirectoryNames";
    public final static int ST_DDA_CONFIG_LDAP_MAX_DIECTORIES = 100;

    //Sttimedirectories

    public final static String ST_DDA_CONFIG_LDAP_ORG_NAME_ITEM_NAME = "OrganizationName";
    public final static String ST_DDA_CONFIG_LDAP_SERVER_NAME_ITEM_NAME = "HostName";
    public final static String ST_DDA_CONFIG_LDAP_PORT_ITEM_NAME = "Port";
    public final static String ST_DDA_CONFIG_LDAP_BIND_USER_ITEM_NAME = "BindEntryDn";
    public final static String ST_DDA_CONFIG_LDAP_BIND_USER_PWD_ITEM_NAME = "BindEntryPwd";
    public final static String ST_DDA_CONFIG_LDAP_ANON_BINDING_ENABLE_ITEM_NAME = "AnonymousBindingEnable";
    public final static String ST_DDA_CONFIG_LDAP_SSL_ITEM_NAME = "SSLEnabled";
    public final static String ST_DDA_CONFIG_LDAP_SSL_PORT_ITEM_NAME = "SSLPort";
    public final static String ST_DDA_CONFIG_LDAP_SEARCH_ORDER_ITEM_NAME = "SearchOrder";
    public final static String ST_DDA_CONFIG_LDAP_AUTH_FILTER_ITEM_NAME = "UserDnSearchFilter";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_BASE_ITEM_NAME = "PersonResolveBase";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_FILTER_ITEM_NAME = "PersonResolveFilter";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_SCOPE_ITEM_NAME = "PersonResolveScope";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_BASE_ITEM_NAME = "GroupResolveBase";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_FILTER_ITEM_NAME = "GroupResolveFilter";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_SCOPE_ITEM_NAME = "GroupResolveScope";
    public final static String ST_DDA_CONFIG_LDAP_MIX_BASE_ITEM_NAME = "MixedResolveBase";
    public final static String ST_DDA_CONFIG_LDAP_MIX_FILTER_ITEM_NAME = "MixedResolveFilter";
    public final static String ST_DDA_CONFIG_LDAP_MIX_SCOPE_ITEM_NAME = "MixedResolveScope";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_ID_ITEM_NAME = "UserIdAttribute";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_ATTR_ITEM_NAME = "NameAttribute";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_DESC_ITEM_NAME = "DescAttribute";
    public final static String ST_DDA_CONFIG_LDAP_EMAIL_ITEM_NAME = "EmailAttribute";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_NAME_ITEM_NAME = "GroupNameAttribute";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_DESC_ITEM_NAME = "GroupDescAttribute";
    public final static String ST_DDA_CONFIG_LDAP_PERSON_CLASS_ITEM_NAME = "PersonObjectClass";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_CLASS_ITEM_NAME = "GroupObjectClass";
    public final static String ST_DDA_CONFIG_LDAP_HOME_SERVER_ITEM_NAME = "HomeServerAttribute";
    public final static String ST_DDA_CONFIG_LDAP_MEMBER_ATTR_ITEM_NAME = "GroupMemberAttribute";
    public final static String ST_DDA_CONFIG_LDAP_MEMBER_FORMAT_ITEM_NAME = "GroupMemberFormat";
    public final static String ST_DDA_CONFIG_LDAP_MEMBER_BASE_ITEM_NAME = "MemberSearchBase";
    public final static String ST_DDA_CONFIG_LDAP_MEMBER_SEARCH_ITEM_NAME = "MemberSearchScope";
    public final static String ST_DDA_CONFIG_LDAP_MEMBER_FILTER_ITEM_NAME = "MemberSearchFilter";
    public final static String ST_DDA_CONFIG_LDAP_BASE_MEMBERSHIP_ITEM_NAME = "BaseMembership";
    public final static String ST_DDA_CONFIG_LDAP_GROUP_MEMBERSHIP_ITEM_NAME = "GroupMembership";


    //UserInfoService elemets

    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_ADDRESS_ITEM_NAME = "bcAddress";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_COMPANY_ITEM_NAME = "bcCompany";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_NAME_ITEM_NAME = "bcName";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_EMAIL_ITEM_NAME = "bcEmailAddress";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_TELEPHONE_ITEM_NAME = "bcTelephone";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_TITLE_ITEM_NAME = "bcTitle";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_PHOTO_ITEM_NAME = "bcPhoto";
    public final static String ST_DDA_CONFIG_USER_INFO_SERVICE_ATTRIBUTES_ITEM_NAME = "bcAttributes";

    /**
     * These four fields are written by dump and read back by load, and they appear in toString in
     * this order.
     */
    private String m_groupPath = null;
    private String m_objectName = null;
    private String m_instanceId = null;
    private String m_name = null;

    /**
     * The four identity fields are stored as given, without checks. They cannot be changed after
     * construction because there are no setters.
     */
    protected ConfigAttribute(String groupPath, String objectName, String instanceId, String name)
    {
        m_groupPath = groupPath;
        m_objectName = objectName;
        m_instanceId = instanceId;
        m_name = name;
    }


    /**
     * Returns the value of the attribute
     * @return for example: Integer or String or Boolean
     */
    public abstract Object getValue();


    /**
     * Returns the type of the attribute: STCONFIG_ATTRIBUTE_STRING etc.
     * @return The type of the attribute
     */
    protected abstract short getType();


    /**
     * dumps the attribute data member into a stream
     * @param os The stream into which the data members will be dumped
     * @throws IOException If the stream cannot be written
     */
    protected abstract void dumpValue(NdrOutputStream os) throws IOException;


    /**
     * Returns the group path value of the attribute
     * @return The group path value of the attribute
     */
    public String getGroupPath()
    {
        return m_groupPath;
    }


    /**
     * Returns the object name value of the attribute
     * @return The object name value of the attribute
     */
    public String getObjectName()
    {
        return m_objectName;
    }


    /**
     * Returns the instance id value of the attribute
     * @return The instance id value of the attribute
     */
    public String  getInstanceId()
    { return m_instanceId; }


    /**
     * Returns the name of the attribute
     * @return The name of the attribute
     */
    public String getName()
    { return m_name; }

    // logger to log messages

    private static Logger m_logger = Logger
    .getLogger("com.pelrara.sametime.configuration");
}
