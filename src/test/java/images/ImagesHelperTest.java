/*
 * Tests that ImagesHelper resolves a bare name within the images package on the class path and
 * keeps a full URL as given, and that it returns one shared icon per URL. Setup writes a 7x5 PNG
 * into a static byte array and beside the compiled test class. One test reads that file from the
 * class path, and the other serves the same bytes from a local HTTP server.
 */
package images;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ImagesHelperTest
{
    private static byte[] png;

    @BeforeClass
    public static void writeImage() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The width of 7 is the value both tests check as the icon width.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", bytes);
        png = bytes.toByteArray();
        // Beside this class in test-classes/images, which is on the class path.
        File dir = new File(ImagesHelperTest.class.getResource("ImagesHelperTest.class").toURI()).getParentFile();
        // This must exist before any test asks for "dot.png", or getResource returns null.
        Files.write(new File(dir, "dot.png").toPath(), png);
    }

    @Test
    public void namesResolveInTheImagesPackage()
    {
        URL url = ImagesHelper.getResource("dot.png");
        assertTrue(String.valueOf(url), url.getPath().endsWith("/images/dot.png"));
        assertEquals(7, ImagesHelper.getImageIcon(url).getIconWidth());
        assertNull(ImagesHelper.getResource("missing.png"));
    }

    @Test
    public void httpImageIsLoadedOnceAndCached() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try
        {
            String name = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
            URL url = ImagesHelper.getResource(name);
            assertEquals(name, String.valueOf(url));
            ImageIcon icon = ImagesHelper.getImageIcon(url);
            assertEquals(7, icon.getIconWidth());
            // The test expects the very same object for the same URL, even when a description is
            // passed.
            assertSame(icon, ImagesHelper.getImageIcon(url, "picture"));
        }
        finally
        {
            // Stopping the server in finally means a failed assertion does not leave it running.
            server.stop(0);
        }
    }
}
