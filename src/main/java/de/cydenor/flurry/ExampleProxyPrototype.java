/*
 * Gives script code the Example type, a Rhino prototype whose constructor, printMessage method and
 * message property are found by numeric id and handed to the ExampleProxy behind the calling
 * object. The first instance of exactly this class becomes the shared prototype and sits under the
 * TiViewProxyPrototype. Later instances take the shared one as their prototype. Method ids are set
 * up by findPrototypeId and initPrototypeId and run through execIdCall, while message goes through
 * the instance-id methods to getter_message and setter_message. dispose clears the shared
 * prototype, so the next instance made takes its place.
 */
package de.cydenor.flurry;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Rhino prototype for ExampleProxy, in the form of IncloudFlurryAndroidModulePrototype. Both
 * modules bind it, each under its own name.
 */
public class ExampleProxyPrototype extends TiViewProxyPrototype
{
    /**
     * initPrototypeMethod puts this tag on each method here, and execIdCall hands any function
     * without it to the superclass.
     */
    private static final String CLASS_TAG = "Example";
    private static final String TAG = "ExampleProxyPrototype";
    private static final boolean DBG = TiConfig.LOGD;

    /**
     * Set by the first constructor call on this exact class and cleared by dispose.
     */
    private static ExampleProxyPrototype exampleProxyPrototype;

    /**
     * Instance ids and prototype ids are counted separately, each from 1, so Id_message and
     * Id_constructor can both be 1 without clashing. Each MAX value equals the highest id of its
     * own set.
     */
    private static final int Id_message = 1;
    public static final int  MAX_INSTANCE_ID = 1;

    private static final int Id_constructor = 1;
    private static final int Id_printMessage = 2;
    public static final int  MAX_PROTOTYPE_ID = 2;

    public ExampleProxyPrototype()
    {
        super();

        // The class check keeps subclasses out of the shared slot, and the null check keeps the
        // first instance, so registration happens only that once.
        if (exampleProxyPrototype == null && getClass().equals(ExampleProxyPrototype.class)) {
            exampleProxyPrototype = this;
            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }
    }

    public static ExampleProxyPrototype getProxyPrototype()
    {
        return exampleProxyPrototype;
    }

    public static void dispose()
    {
        if (DBG) {
            Log.d(TAG, "dispose()");
        }
        exampleProxyPrototype = null;
    }

    @Override
    public Scriptable getPrototype()
    {
        return this == exampleProxyPrototype ? TiViewProxyPrototype.getProxyPrototype() : exampleProxyPrototype;
    }

    @Override
    protected Class<? extends Proxy> getParent()
    {
        return TiViewProxyPrototype.class;
    }

    @Override
    protected KrollProxySupport createProxy(String creationUrl, Object[] args)
    {
        // Each script construction makes a new ExampleProxy tied to this Rhino object, with the
        // script's arguments and creation URL.
        return KrollProxy.createProxy(ExampleProxy.class, getRhinoObject(), args, creationUrl);
    }

    // Methods
    public void printMessage(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "printMessage()");
        }

        try {
            // execIdCall has already walked thisObj up to an ExampleProxyPrototype. A null or
            // foreign object fails here, and the catch turns that into a script error.
            ExampleProxy proxy = (ExampleProxy) ((Proxy) thisObj).getProxy();
            String arg0;

            // Arguments past the first are ignored. With none, the exception is thrown and the
            // catch rethrows it to the script as a runtime error rather than a Java exception.
            if (args.length < 1) {
                throw new IllegalArgumentException("printMessage: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
            proxy.printMessage(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    // Dynamic Properties
    public String getter_message()
    {
        if (DBG) {
            Log.d(TAG, "get message");
        }
        // getProxy is called on this object, which getInstanceIdValue has already chosen from the
        // caller's chain.
        ExampleProxy proxy = (ExampleProxy) getProxy();
        return proxy.getMessage();
    }

    public void setter_message(Object arg0)
    {
        if (DBG) {
            Log.d(TAG, "set message");
        }
        ExampleProxy proxy = (ExampleProxy) getProxy();
        proxy.setMessage(TypeConverter.jsObjectToJavaString(arg0, this));
    }

    @Override
    protected int getMaxPrototypeId()
    {
        return MAX_PROTOTYPE_ID;
    }

    @Override
    protected int findPrototypeId(String s)
    {
        int id = 0;
        String X = null;
        // The length picks a candidate and the full comparison below confirms it. 'constructor'
        // has 11 letters and 'printMessage' 12, so 'printMessagE' (12) first gets id 2 and is then
        // reset to 0.
        switch (s.length()) {
            case 11:
                X = "constructor";
                id = Id_constructor;
                break;
            case 12:
                X = "printMessage";
                id = Id_printMessage;
                break;
        }
        // X != s is a fast identity test before equals. A name of any other length leaves X null
        // and id 0, which means not found here.
        if (X != null && X != s && !X.equals(s)) {
            id = 0;
        }

        return id;
    }

    @Override
    protected void initPrototypeId(int id)
    {
        String s;
        int arity;
        switch (id) {
            case Id_constructor:
                // Arity is the number of parameters the function declares: none for the
                // constructor, one for printMessage's message.
                arity = 0;
                s = "constructor";
                break;
            case Id_printMessage:
                arity = 1;
                s = "printMessage";
                break;
            default:
                // Any other id belongs to the view prototype, so it is handed there.
                super.initPrototypeId(id);
                return;
        }
        initPrototypeMethod(CLASS_TAG, id, s, arity);
    }

    @Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        if (!f.hasTag(CLASS_TAG)) {
            return super.execIdCall(f, cx, scope, thisObj, args);
        }

        // Walks the prototype chain to the nearest object of this class, so a call on an object
        // that inherits from one still finds it. If there is none, thisObj ends as null.
        while (thisObj != null && !(thisObj instanceof ExampleProxyPrototype)) {
            thisObj = thisObj.getPrototype();
        }

        int id = f.methodId();
        switch (id) {
            case Id_constructor:
                return jsConstructor(scope, args);
            case Id_printMessage:
                printMessage(cx, thisObj, args);
                return Undefined.instance;
            default:
                // Only the two ids above carry this class's tag, so any other id means the id
                // table and this switch disagree.
                throw new IllegalArgumentException(String.valueOf(id));
        }
    }

    @Override
    public String getClassName()
    {
        return CLASS_TAG;
    }

    @Override
    protected int getMaxInstanceId()
    {
        return MAX_INSTANCE_ID;
    }

    @Override
    protected int findInstanceIdInfo(String s)
    {
        // PERMANENT keeps message from being deleted. Any other name gives 0, meaning it is not an
        // instance property of this class.
        return "message".equals(s) ? instanceIdInfo(PERMANENT, Id_message) : 0;
    }

    @Override
    protected String getInstanceIdName(int id)
    {
        if (id == Id_message) {
            return "message";
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }

    @Override
    protected Object getInstanceIdValue(int id, Scriptable start)
    {
        ExampleProxyPrototype proxy = this;

        // This is the same chain walk as in execIdCall. If no ExampleProxyPrototype is found,
        // start ends as null and the value is read from this object.
        while (start != null && !(start instanceof ExampleProxyPrototype)) {
            start = start.getPrototype();
        }

        if (start instanceof ExampleProxyPrototype) {
            proxy = (ExampleProxyPrototype) start;
        }

        if (id == Id_message) {
            return proxy.getter_message();
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }

    @Override
    protected void setInstanceIdValue(int id, Scriptable start, Object value)
    {
        // As with reads, writes go to the nearest ExampleProxyPrototype on start's chain, or to
        // this object if there is none.
        ExampleProxyPrototype proxy = this;

        while (start != null && !(start instanceof ExampleProxyPrototype)) {
            start = start.getPrototype();
        }

        if (start instanceof ExampleProxyPrototype) {
            proxy = (ExampleProxyPrototype) start;
        }

        if (id == Id_message) {
            proxy.setter_message(value);
            return;
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }
}
