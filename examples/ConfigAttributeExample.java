/*
 * Builds one configuration attribute of each of the four value kinds and dumps them back to back
 * into one in-memory NDR buffer. It then reads the buffer back with ConfigAttribute.load and
 * prints each result. Records come back in the order they were written.
 */
import com.pelrara.sametime.configuration.ConfigAttribute;
import com.pelrara.sametime.configuration.ConfigAttributeBoolean;
import com.pelrara.sametime.configuration.ConfigAttributeInteger;
import com.pelrara.sametime.configuration.ConfigAttributeOpaque;
import com.pelrara.sametime.configuration.ConfigAttributeString;
import com.pelrara.sametime.core.util.NdrInputStream;
import com.pelrara.sametime.core.util.NdrOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Dumps one attribute of each type into an NDR stream, loads them back and prints them
 */
public class ConfigAttributeExample
{
    public static void main(String[] args) throws IOException
    {
        // All four attributes share the default object name and instance id, and differ in group
        // path, item name and value kind.
        String object = ConfigAttribute.ST_DDA_CONFIG_DEF_OBJECT_NAME;
        String instance = ConfigAttribute.ST_DDA_CONFIG_DEF_INSTANCE_ID;
        ConfigAttribute attributes[] =
        {
            new ConfigAttributeString(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH, object, instance,
                                      ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_NAME_ITEM_NAME, "ldap.example.com"),
            new ConfigAttributeInteger(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH, object, instance,
                                       ConfigAttribute.ST_DDA_CONFIG_LDAP_PORT_ITEM_NAME, 389),
            new ConfigAttributeBoolean(ConfigAttribute.ST_DDA_CONFIG_ANON_PATH, object, instance,
                                       ConfigAttribute.ST_DDA_CONFIG_ANON_ACCESS_ITEM_NAME, true),
            new ConfigAttributeOpaque(ConfigAttribute.ST_DDA_CONFIG_SIP_PATH, object, instance,
                                      ConfigAttribute.ST_DDA_CONFIG_SIP_CONNECTOR_CERTIFICATE_ITEM_NAME, new byte[] {1, 2, 3})
        };

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        NdrOutputStream os = new NdrOutputStream(bytes);
        for (int i = 0; i < attributes.length; i++)
        {
            attributes[i].dump(os);
        }

        // toByteArray copies everything dumped so far, so the reader sees exactly the four
        // records.
        NdrInputStream is = new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        for (int i = 0; i < attributes.length; i++)
        {
            // Each load consumes one record from the shared stream, so the loop runs once per
            // dumped attribute. What is printed is the toString form, which ends in the value.
            System.out.println(ConfigAttribute.load(is));
        }
    }
}
