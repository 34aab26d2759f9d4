/*
 * Tests the dump and load round trip of configuration attributes. One test dumps an attribute of
 * each value kind into one buffer, loads them back in the same order and checks class, identity
 * and value. A header helper hand-writes a record header so that other tests can give load unknown
 * type codes or truncated records and check that it returns null.
 */
package com.pelrara.sametime.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelrara.sametime.core.util.NdrInputStream;
import com.pelrara.sametime.core.util.NdrOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ConfigAttributeTest
{
    /**
     * Writes the four header strings and the given type code, and returns a stream over them
     */
    private static NdrInputStream header(short type) throws IOException
    {
        // Writes group path, object name, instance id and item name as UTF strings, then the short
        // type code, and no value bytes after them.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        NdrOutputStream os = new NdrOutputStream(bytes);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_DEF_OBJECT_NAME);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_DEF_INSTANCE_ID);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_PORT_ITEM_NAME);
        os.writeShort(type);
        return new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * Checks that a loaded attribute has the class and identity of the one that was dumped
     */
    private static ConfigAttribute loadAs(NdrInputStream is, ConfigAttribute dumped)
    {
        // Reads exactly one record from the shared stream, so callers must load in the order the
        // attributes were dumped.
        ConfigAttribute loaded = ConfigAttribute.load(is);
        assertEquals(dumped.getClass(), loaded.getClass());
        assertEquals(dumped.getGroupPath(), loaded.getGroupPath());
        assertEquals(dumped.getObjectName(), loaded.getObjectName());
        assertEquals(dumped.getInstanceId(), loaded.getInstanceId());
        assertEquals(dumped.getName(), loaded.getName());
        return loaded;
    }

    @Test
    public void eachTypeIsDumpedAndLoadedBackInOrder() throws IOException
    {
        String path = ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH;
        String object = ConfigAttribute.ST_DDA_CONFIG_DEF_OBJECT_NAME;
        ConfigAttribute string = new ConfigAttributeString(path, object, "1", "HostName", "ldap");
        ConfigAttribute integer = new ConfigAttributeInteger(path, object, "2", "Port", 389);
        ConfigAttribute bool = new ConfigAttributeBoolean(path, object, "3", "SSLEnabled", true);
        // The -2 byte checks that a negative byte survives the length-prefixed opaque encoding.
        ConfigAttribute opaque = new ConfigAttributeOpaque(path, object, "4", "Photo", new byte[] {1, -2, 3});

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        NdrOutputStream os = new NdrOutputStream(bytes);
        string.dump(os);
        integer.dump(os);
        bool.dump(os);
        opaque.dump(os);

        NdrInputStream is = new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals("ldap", loadAs(is, string).getValue());
        // getValue returns the int and boolean boxed, so they are compared with Integer and
        // Boolean objects, and the bytes are compared element by element.
        assertEquals(Integer.valueOf(389), loadAs(is, integer).getValue());
        assertEquals(Boolean.TRUE, loadAs(is, bool).getValue());
        assertArrayEquals(new byte[] {1, -2, 3}, (byte[]) loadAs(is, opaque).getValue());
    }

    @Test
    public void toStringEndsInTheValue()
    {
        // The expected text puts group path, object name, instance id and the name with a colon
        // before the value 389, separated by spaces.
        assertEquals("\\SametimeCommunity\\Cluster\\LDAP Cluster 0 Port: 389",
                     new ConfigAttributeInteger(ConfigAttribute.ST_DDA_CONFIG_LDAP_PATH, "Cluster", "0", "Port", 389).toString());
    }

    @Test
    public void typeCodeOutsideTheKnownRangeLoadsAsNull() throws IOException
    {
        // Type codes 0 and 5 each load as null rather than throwing.
        assertNull(ConfigAttribute.load(header((short) 0)));
        assertNull(ConfigAttribute.load(header((short) 5)));
    }

    @Test
    public void streamEndingInsideTheRecordLoadsAsNull() throws IOException
    {
        // The header announces an integer but no value bytes follow, so the stream ends
        // mid-record.
        assertNull(ConfigAttribute.load(header(ConfigAttribute.STCONFIG_ATTRIBUTE_INTEGER)));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only the group path is written, so the stream ends inside the header itself.
        new NdrOutputStream(bytes).writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH);
        assertNull(ConfigAttribute.load(new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
    }
}
