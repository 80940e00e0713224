package com.hp.ov.ui.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class loads a mapping from a resource file into a hashtable and
 * looks up ui type names in it.
 */
public class JppCompNameMap{
    private String _mappingFileName;

    private final String MODULE = "JppCompNameMap";

    // The mapping is kept within a hashtable keyed by validationType.
    // If a jppClass is specified then the value is another hashtable
    // keyed by the jppClass.  That hashtable is used to store the
    // mapping otherwise the value is simply the name of the jpg class.
    private Hashtable _typeHash;

    static String obsclass = "com.hp.ov.obs";
    static String sdclass = "com.hp.ov.sd";

    /**
     * The file is read at construction. If the resource is missing, _typeHash stays null and every
     * getUIType call returns null until addMappingEntry adds an entry.
     */
    public JppCompNameMap(String mappingFileName){
        _mappingFileName = mappingFileName;
        readMappingFile();
    }

    public static void main(String[] args){
        JppCompNameMap jpp;
        int mapFileIndex = 0;
        int typeIndex = 1;
        String jppClass = "";

        // At least the mapping file and a validation type are required, so fewer than two
        // arguments only prints usage.
        if(args.length < 2 || args[0].equals("-h")){
            System.out.println("Usage: java com.hp.ov.ui.util.JppCompNameMap <mapping file> [-add <validation type> <jppClass> <newClass>] <validation type> [ui type name]");
            return;
        }
        
        jpp = new JppCompNameMap(args[mapFileIndex]);
        
        if(args[typeIndex].equals("-add")){
            jpp.addMappingEntry(args[typeIndex + 1], args[typeIndex + 2], args[typeIndex + 3]);
            // This skips "-add" and its three values so the lookup type follows them. For example,
            // with "map -add v j n v2 ui" the type index becomes 5 ("v2") and the ui type name is
            // "ui".
            typeIndex += 4;
        }

        if(args.length > (typeIndex + 1)){
            jppClass = args[typeIndex + 1];
        }
        
        // With no ui type name given, the lookup uses "", which only matches a sub-table entry
        // keyed by the empty string.
        String result = jpp.getUIType(args[typeIndex], jppClass);
        System.out.println("Result: " + result);
    }

    /**
     * Perform a lookup of mapping entry and return the name of the base
     * class for the jpg class responsible for the corresponding component.
     */
    public String getUIType(String validationType, String uiTypeName){
        if(_typeHash == null){
            return null;
        }

        Object o = _typeHash.get(validationType);
        // A plain String entry applies to every ui type name, so uiTypeName is ignored here.
        if(o instanceof String){
            return (String)o;
        }else{
            // An unknown validation type lands here with o == null and returns null without a
            // warning. Only misses inside a sub-table are logged.
            if(!(o instanceof Hashtable)){
                return null;
            }

            Object result = ((Hashtable)o).get(uiTypeName);
            if(result instanceof String){
                return (String)result;
            }

            Logging.println(Logging.WARNING, MODULE,
                "Failed to map uiType:  " + uiTypeName + "  validationType: " + validationType);

            return null;
        }
    }

    /**
     * Add an entry in the mapping table.  The updated file is not written
     * back out at this time.  Any changes to the file must be updated manually.
     */
    public synchronized void addMappingEntry(String validationType, String jppClass, String newClass){
        // Hashtable rejects null keys and values, so these calls are ignored instead of throwing.
        if(validationType == null || newClass == null){
            return;
        }

        if(_typeHash == null){
            _typeHash = new Hashtable();
        }

        // check on jppClass & put appropriately
        if(jppClass == null || jppClass.equals("")){
            // An empty jppClass replaces any sub-table already stored for this type, dropping all
            // of its entries.
            _typeHash.put(validationType, newClass);
        }else{
            Object o = _typeHash.get(validationType);
            if(o instanceof Hashtable){
                ((Hashtable)o).put(jppClass, newClass);
            }else{
                // An existing plain String mapping for this type is replaced by the new sub-table
                // and is lost.
                Hashtable ht = new Hashtable();
                ht.put(jppClass, newClass);
                _typeHash.put(validationType, ht);
            }
        }
    }

    /**
     * Read the mapping file and stuff the values into a hashtable for future
     * lookups.
     */
    public synchronized void readMappingFile(){
        // A name without a leading "/" is resolved relative to this class's package.
        InputStream is = JppCompNameMap.class.getResourceAsStream(_mappingFileName);
        if(is == null){
            Logging.println(Logging.ERROR, MODULE,
                "Couldn't find file " + _mappingFileName);
            return;
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String s = "";
        // The table is replaced only once the resource is found, so re-reading discards entries
        // added through addMappingEntry.
        _typeHash = new Hashtable();

        try{
            while((s = in.readLine()) != null){
                // Tokens are split on whitespace. Tokens after the third are ignored.
                StringTokenizer tok = new StringTokenizer(s);
                try{
                    if(!tok.hasMoreTokens()){
                        continue;
                    }

                    String vType = tok.nextToken();
                    if(vType.startsWith("#")){
                        // comment line
                        continue;
                    }
                    String typeName = tok.nextToken();
                    String compDesc = tok.nextToken();

                    // A "-" or "*" type name maps the whole validation type and overwrites any
                    // sub-table read earlier. A later line with a specific name replaces this
                    // String with a fresh sub-table.
                    if(typeName.equals("-") || typeName.equals("*")){
                        // check on typeName & put appropriately
                        _typeHash.put(vType, compDesc);
                    }else{
                        Object o = _typeHash.get(vType);
                        if(!(o instanceof Hashtable)){
                            o = new Hashtable();
                            _typeHash.put(vType, o);
                        }
                        ((Hashtable)o).put(typeName, compDesc);
                    }
                }catch(NoSuchElementException e){
                    Logging.println(Logging.WARNING, MODULE,
                        "Parse error: There must be 3 tokens per line in " +
                        _mappingFileName);
                    // A line with fewer than three tokens stops the read. Entries from earlier
                    // lines stay in the table and later lines are never read.
                    return;
                }
            }
        }catch(IOException e){
            Logging.println(Logging.ERROR, MODULE, e.toString());
            e.printStackTrace();
        }finally{
            try{
                in.close();
            }catch(IOException e){
            }
        }
    }
}
