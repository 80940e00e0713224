/*
 * Reads an InputStream to its end on the thread that runs it, keeping every character except
 * carriage returns; getOutput returns whatever has been collected so far, so it holds the whole
 * stream only after run returns.
 */
package com.hp.ov.ui.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ThreadedInputReader implements Runnable
{
    // ==== Private / Protected Data Members ===================================
    private InputStream	source;
    private StringBuffer output;


    // ==== Public Methods =====================================================

    public  ThreadedInputReader (InputStream in)
    {
        source = in;
        output = new StringBuffer(512);
    }


    public void run()
    {
        try
        {
            // Decodes bytes with the platform default charset.
            InputStreamReader in = new InputStreamReader(source);
            int tmp;

            do
            {
                if((tmp = in.read()) != -1)
                {
                    // Collect everything except carriage returns
                    if(tmp != '\r')
                    {
                        output.append((char)tmp);
                    }
                }
            } while (tmp != -1);
            in.close();
        }
        catch (IOException e)
        {
			Logging.println(Logging.WARNING,
							"ExecCmd",
							"Exception reading data stream: " + e.getMessage());
			// Output keeps what was read before the failure, and an error while closing is
			// ignored.
			try { source.close(); } catch (IOException ce) { }
        }
    }


    public String	getOutput()
    {
        return(output.toString());
    }
}
