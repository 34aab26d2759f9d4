package com.pelrara.sametime.core.util;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * This is the <b>NdrInputStream</b> class
 *
 * The purpose of this class is to read configuration data elements, in
 * network byte order, from an underlying stream written by an NdrOutputStream.
 */

public class NdrInputStream extends DataInputStream
{

    /**
     * Creates a stream that reads from the given input stream
     * @param in The underlying input stream
     */
    public NdrInputStream(InputStream in)
    {
        super(in);
    }
}
