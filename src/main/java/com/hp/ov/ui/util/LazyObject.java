/*
 * Holds either a ready object or a class name with constructor arguments, and builds the object by
 * reflection on the first getObject call, then keeps it. discharge drops a built object so the
 * next getObject builds a new one from the same arguments. Subclasses can check the arguments at
 * construction and each newly built object through the two empty hooks.
 */
package com.hp.ov.ui.util;

import java.lang.reflect.Constructor;

public class LazyObject{
    protected Object[] args;
    protected String classname;
    protected Object object;
    /**
     * False for wrapped objects, since args is null there and getObject could not rebuild one
     * after a discharge.
     */
    protected boolean dischargable = true;

    public LazyObject(String classname, Object[] args) throws Exception{
        super();
        this.classname = classname;
        this.args = args;
        this.object = null;
        verifyArgs();
    }

    public LazyObject(Object object) throws Exception{
        super();
        this.object = object;
        this.args = null;
        this.classname = object.getClass().getName();
        this.dischargable = false;
        verifyObject();
    }

    public String getClassName(){
        return classname;
    }

    public Object[] getArgs(){
        return args;
    }

    public Object getRawObject(){
        return object;
    }

    public boolean instanciated(){
        return object != null;
    }

    public void discharge(){
        if(dischargable){
            if(instanciated()){
                object = null;
            }
        }
    }

    public Object getObject() throws Exception{
        if(instanciated()){
            return object;
        }

        // The runtime classes of the arguments, with Object for null, are used only to describe
        // the call in the error message.
        Class cls = Class.forName(classname);
        Class[] argsClass = new Class[args.length];
        for(int i = 0; i < args.length; i++){
            if(args[i] == null){
                argsClass[i] = Object.class;
            }else{
                argsClass[i] = args[i].getClass();
            }
        }
        Constructor constructor = null;
        Constructor[] constructors = cls.getConstructors();
        boolean found = false;
        // Takes the first public constructor, in getConstructors order, whose parameter count
        // matches and whose every parameter type accepts its argument through isInstance. A null
        // argument or a primitive parameter never matches, so args {"a", 3} fits (String, Object)
        // but not (String, int).
        for(int i = 0; (!found) && (i < constructors.length); i++){
            constructor = constructors[i];
            Class[] paramTypes = constructor.getParameterTypes();
            if(paramTypes.length != args.length){
                continue;
            }
            boolean matches = true;
            for(int j = 0; matches && (j < paramTypes.length); j++){
                if(!paramTypes[j].isInstance(args[j])){
                    matches = false;
                }
            }
            if(matches == true){
                found = true;
            }
        }
        if(found == false){
            StringBuffer errorMessage = new StringBuffer(1000);
            errorMessage.append("while constructing dialog for:" +
                classname + "(");
            String joiner = "";
            for(int i = 0; i < argsClass.length; i++){
                errorMessage.append(joiner + argsClass[i].getName());
                joiner = ",";
            }
            errorMessage.append(")\nChoices are:");
            for(int i = 0; i < constructors.length; i++){
                errorMessage.append(constructors[i].toString() + "\n");
            }
            throw new NoSuchMethodException(errorMessage.toString());
        }

        // verifyObject runs after every fresh construction, not on cached returns.
        object = constructor.newInstance(args);
        verifyObject();
        return object;
    }

    /**
     * Called by the class-name constructor; empty here.
     */
    protected void verifyArgs() throws Exception{
    }

    protected void verifyObject() throws Exception{
    }
}
