package images;

import com.hp.ov.ui.util.Logging;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;

/**
 * ImagesHelper is a singleton which handles URLs that point
 * to image resources and Image objects.  If an images is retieved
 * from a remote source via HTTP, the helper will cache the
 * resouce URL and Image for later use.
 */
public class ImagesHelper {

    /**
     * Current locale for resources
     */
    private Locale locale = Locale.getDefault();

    /**
     * Cache map for URLs of images
     */
    private HashMap urlCache = new HashMap();

    /**
     * Cache map for the Image objects
     */
    private WeakHashMap imageCache = new WeakHashMap();

    private static final int MAX_CONNECTION_TRIES = 5;
    private static int nConnectionTries = 0;

    /**
     * Singleton reference
     */
    private static ImagesHelper singleton;
    
     /**
      * Name of module for logging, see {@link Logging}
      */
     public static final String MODULE= "Console";

    /**
     * Get a URL reference to an image.  The name of the image can be
     * a resource name relative to this class or a full http URL to the
     * image resource on the remote system.
     */
    public static URL getResource(String name) {
        return getSingleton().getInternalResource(name);
    }

    /**
     * Get an ImageIcon for the image at the given URL.  Icons are
     * cached by URL.
     */
    public static ImageIcon getImageIcon(URL url, String description) {
        return getSingleton().getInternalImageIcon(url, description);
    }

    public static ImageIcon getImageIcon(URL url) {
        return getSingleton().getInternalImageIcon(url, null);
    }

    private static ImagesHelper getSingleton() {
        if (singleton == null) {
            singleton = new ImagesHelper();
        }
        return singleton;
    }

    private ImagesHelper() {
        // empty
    }

    private URL getInternalResource(String name) {
        // a new locale has been set?
        Locale current = Locale.getDefault();
        // All cached URLs are dropped whenever the default locale differs from the one recorded.
        if (!current.equals(locale)) {
            this.urlCache.clear();
            locale = current;
        }
        
       boolean local= false;
       
       if (name.indexOf("images") > -1) {
           local = true;
       }

        // see if we already have a cached copy
        URL url = (URL)this.urlCache.get(name);
        if (url == null) {
            // no cached URL for the name
            if (!name.startsWith("http:")) {
                // The name resolves relative to this class's package and may give null; that null
                // is cached too.
                url = getClass().getResource(name);
            }
            else {
                if (!this.urlCache.containsKey(name)) {
                    try {
                        URL theurl = new URL(name);
                        // Building the icon loads the image over HTTP; a failed load reports a
                        // width of -1, so width above zero marks a usable image.
                        ImageIcon icon = new ImageIcon(theurl);

                      // valid resource?
                        if ((icon != null) && (icon.getIconWidth() > 0)) {
                          url = theurl;
            // The icon loaded for validation is reused by getImageIcon, which then ignores any
            // description passed for this URL.
            this.imageCache.put(url.toString(), icon);
                          ImagesHelper.nConnectionTries = 0;
                      }
                      else
                          Logging.println(Logging.WARNING, MODULE, "ImagesHelper::getInternalResource: Invalid Web Connection, image = " +
                              name);
                    }
                    catch (MalformedURLException e) {
                      Logging.println(Logging.ERROR, MODULE, "ImagesHelper::getInternalResource: image = " +
                              name +
                              "  exception: " +
                              e);
                    }
                }
            }

            // A failed lookup caches null, and the containsKey check above then skips the HTTP
            // attempt until the locale changes.
            this.urlCache.put(name, url);
        }
        return url;
    }

    private ImageIcon getInternalImageIcon(URL url, String description) {
        // The URL must not be null. Cached icons sit in a weak map and may be dropped after
        // garbage collection, in which case they are loaded again.
        String name = url.toString();
        ImageIcon icon = (ImageIcon)this.imageCache.get(name);
        if (icon == null) {
            icon = new ImageIcon(url, description);
            this.imageCache.put(name, icon);
        }
        return icon;
    }
}
