/*
 * Exposes the module's native methods and properties to JavaScript through Rhino's id-based
 * lookup. A name is turned into a numeric id by findPrototypeId or findInstanceIdInfo.
 * initPrototypeId registers each method with its arity, and execIdCall dispatches on that id to a
 * wrapper method. Each wrapper converts the JS arguments with TypeConverter and forwards them to
 * the IncloudFlurryAndroidModule proxy. The first instance of exactly this class is kept in a
 * static field and serves as the shared prototype for later instances until dispose clears it. Any
 * error raised while converting or forwarding reaches the script as a runtime exception.
 */
package de.cydenor.flurry;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class IncloudFlurryAndroidModulePrototype extends KrollModulePrototype
{
    /**
     * Used both as the JS class name and as the tag on every function this class registers;
     * execIdCall relies on that tag to tell its own functions from inherited ones.
     */
    private static final String CLASS_TAG = "IncloudFlurryAndroidModule";
    private static final String TAG = "IncloudFlurryAndroidModulePrototype";
    private static final boolean DBG = TiConfig.LOGD;

    /**
     * Shared prototype instance: set by the first constructor call of this exact class and cleared
     * by dispose.
     */
    private static IncloudFlurryAndroidModulePrototype incloudFlurryAndroidModulePrototype;

    private static final int ISTART = 0;
    private static final int Id_constructor = 1;

    /**
     * Instance-property ids form their own numbering, looked up through findInstanceIdInfo rather
     * than findPrototypeId, so sharing values 1 and 2 with Id_constructor and Id_setUseHttps does
     * not collide.
     */
    private static final int Id_exampleProp = 1;
    private static final int Id_Example     = 2;

    /**
     * Prototype method ids run 1 to 14 without gaps, and MAX_PROTOTYPE_ID must equal the highest
     * id.
     */
    private static final int Id_setUseHttps             = 2;
    private static final int Id_onEvent                 = 3;
    private static final int Id_setGender               = 4;
    private static final int Id_onError                 = 5;
    private static final int Id_setUserID               = 6;
    private static final int Id_setReportLocation       = 7;
    private static final int Id_setAge                  = 8;
    private static final int Id_onStartSession          = 9;
    private static final int Id_example                 = 10;
    private static final int Id_onPageView              = 11;
    private static final int Id_setContinueSessionMillis = 12;
    private static final int Id_onEndSession            = 13;
    private static final int Id_createExample           = 14;
    public static final int  MAX_PROTOTYPE_ID           = 14;

    /**
     * Must equal the highest instance id, Id_Example.
     */
    public static final int  MAX_INSTANCE_ID            = 2;

    public IncloudFlurryAndroidModulePrototype()
    {
        super();

        // The class check stops a subclass instance from becoming the shared prototype; only the
        // first exact instance is registered.
        if (incloudFlurryAndroidModulePrototype == null && getClass().equals(IncloudFlurryAndroidModulePrototype.class)) {
            incloudFlurryAndroidModulePrototype = this;
            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }
        isModule = true;
        // Exposes FEMALE = 0 and MALE = 1 to scripts as integer constants, the kind of value
        // setGender converts its argument to.
        putConst("FEMALE", this, 0);
        putConst("MALE", this, 1);
    }

    public static IncloudFlurryAndroidModulePrototype getProxyPrototype()
    {
        // Returns null before the first construction and after dispose.
        return incloudFlurryAndroidModulePrototype;
    }

    public static void dispose()
    {
        if (DBG) {
            Log.d(TAG, "dispose()");
        }
        incloudFlurryAndroidModulePrototype = null;
    }

    @Override
    public Scriptable getPrototype()
    {
        // The shared instance chains up to the KrollModulePrototype prototype, while every other
        // instance chains to the shared one, so method lookups on them fall through to it. After
        // dispose those other instances get a null prototype.
        return this == incloudFlurryAndroidModulePrototype ? KrollModulePrototype.getProxyPrototype()
                : incloudFlurryAndroidModulePrototype;
    }

    @Override
    protected Class<? extends Proxy> getParent()
    {
        return KrollModulePrototype.class;
    }

    @Override
    protected KrollProxySupport createProxy(String creationUrl, Object[] args)
    {
        // Builds the native IncloudFlurryAndroidModule paired with this object's Rhino object,
        // passing the script's constructor arguments along.
        return KrollProxy.createProxy(IncloudFlurryAndroidModule.class, getRhinoObject(), args, creationUrl);
    }

    // Methods
    public void setUseHttps(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setUseHttps()");
        }

        try {
            // If thisObj is not a Proxy or wraps a different proxy type, the cast throws inside
            // the try and becomes a script error.
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            boolean arg0;

            // Only a minimum count is checked; any extra arguments are ignored.
            if (args.length < 1) {
                throw new IllegalArgumentException("setUseHttps: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }

            // Strict type check: only a real Boolean is accepted, so a script passing 1 or "true"
            // gets an error instead of a coerced value.
            if (!(args[0] instanceof Boolean)) {
                String error = "Invalid value, expected type Boolean, got: " + args[0];
                Log.e(TAG, error);
                throw new IllegalArgumentException(error);
            }
            arg0 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);
            proxy.setUseHttps(arg0);
        } catch (Throwable t) {
            // Rethrows any failure, including the argument checks above, as a script runtime
            // exception so the JS caller can catch it.
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void onEvent(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "onEvent()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            String arg0;
            KrollDict arg1;

            if (args.length < 1) {
                throw new IllegalArgumentException("onEvent: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            // The event name is required; the parameter map that follows is optional.
            arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

            // A missing second argument and an explicit null both give a null map. Anything else
            // is converted and cast to a HashMap, so a non-object value fails the cast and
            // surfaces as a script error.
            if (args.length <= 1) {
                arg1 = null;

            } else if (args[1] == null) {
                arg1 = null;

            } else {
                arg1 = new KrollDict((HashMap<String, Object>) TypeConverter.jsObjectToJavaObject(args[1], thisObj));
            }

            proxy.onEvent(arg0, arg1);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void setGender(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setGender()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            int arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException("setGender: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            // No range check is made; the converted int is passed straight through, for example
            // MALE arrives as 1.
            arg0 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
            proxy.setGender(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void onError(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "onError()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            String arg0;
            String arg1;
            String arg2;

            // All three strings are required; with two arguments the call fails before any
            // conversion.
            if (args.length < 3) {
                throw new IllegalArgumentException("onError: Invalid number of arguments. Expected 3 but got "
                        + args.length);
            }
            arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
            arg1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);
            arg2 = TypeConverter.jsObjectToJavaString(args[2], thisObj);
            proxy.onError(arg0, arg1, arg2);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void setUserID(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setUserID()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            String arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException("setUserID: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
            proxy.setUserID(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void setReportLocation(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setReportLocation()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            boolean arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "setReportLocation: Invalid number of arguments. Expected 1 but got " + args.length);
            }

            if (!(args[0] instanceof Boolean)) {
                String error = "Invalid value, expected type Boolean, got: " + args[0];
                Log.e(TAG, error);
                throw new IllegalArgumentException(error);
            }
            arg0 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);
            proxy.setReportLocation(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void setAge(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setAge()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            int arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException("setAge: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            // The converted int is forwarded without any range check.
            arg0 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
            proxy.setAge(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void onStartSession(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "onStartSession()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            String arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException("onStartSession: Invalid number of arguments. Expected 1 but got "
                        + args.length);
            }
            arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
            proxy.onStartSession(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public Object example(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "example()");
        }

        Object rhinoResult;

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            // The proxy's return value goes back to JavaScript unchanged.
            rhinoResult = proxy.example();
        } catch (Throwable t) {
            // throwAsScriptRuntimeEx always throws, so the assignment below only satisfies Java's
            // definite-assignment rule and is never returned.
            Context.throwAsScriptRuntimeEx(t);
            rhinoResult = Undefined.instance;
        }

        return rhinoResult;
    }

    public void onPageView(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "onPageView()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();

            // Takes no arguments; anything the script passes is ignored.
            proxy.onPageView();
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void setContinueSessionMillis(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "setContinueSessionMillis()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();
            long arg0;

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "setContinueSessionMillis: Invalid number of arguments. Expected 1 but got " + args.length);
            }
            // Converted to a long, matching the millisecond parameter of the proxy method.
            arg0 = TypeConverter.jsObjectToJavaLong(args[0], thisObj);
            proxy.setContinueSessionMillis(arg0);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    public void onEndSession(Context context, Scriptable thisObj, Object[] args)
    {
        if (DBG) {
            Log.d(TAG, "onEndSession()");
        }

        try {
            IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) ((Proxy) thisObj).getProxy();

            proxy.onEndSession();
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    // Dynamic Properties
    public String getter_exampleProp()
    {
        if (DBG) {
            Log.d(TAG, "get exampleProp");
        }
        // Uses this object's own proxy rather than a thisObj; getInstanceIdValue calls it on the
        // prototype it resolved from the lookup chain.
        IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) getProxy();
        return proxy.getExampleProp();
    }
    public void setter_exampleProp(Object arg0)
    {
        if (DBG) {
            Log.d(TAG, "set exampleProp");
        }
        IncloudFlurryAndroidModule proxy = (IncloudFlurryAndroidModule) getProxy();
        String javaValue;
        // Any JS value is converted to a String before storing, so numbers are accepted here,
        // unlike the strict Boolean setters.
        javaValue = TypeConverter.jsObjectToJavaString(arg0, this);
        proxy.setExampleProp(javaValue);
    }

    @Override
    protected int getMaxPrototypeId()
    {
        return MAX_PROTOTYPE_ID;
    }

    @Override
    protected int findPrototypeId(String s)
    {
        // The switch picks a single candidate name by length and, where lengths collide, by one
        // distinguishing character; a final equals check confirms it. For example, "onEvent" has
        // length 7 and charAt(3) is 'v', giving Id_onEvent = 3. "onEvenX" picks the same candidate
        // but fails the comparison and returns 0.
        int id = 0;
        String X = null;
        switch (s.length()) {
            case 6:
                X = "setAge";
                id = Id_setAge;
                break;
            case 7: {
                // All three seven-letter names differ at index 3: 'v' in onEvent, 'r' in onError,
                // 'm' in example.
                switch (s.charAt(3)) {
                    case 'v':
                        X = "onEvent";
                        id = Id_onEvent;
                        break;
                    case 'r':
                        X = "onError";
                        id = Id_onError;
                        break;
                    case 'm':
                        X = "example";
                        id = Id_example;
                        break;
                }
                break;
            }
            case 9: {
                switch (s.charAt(3)) {
                    case 'G':
                        X = "setGender";
                        id = Id_setGender;
                        break;
                    case 'U':
                        X = "setUserID";
                        id = Id_setUserID;
                        break;
                }
                break;
            }
            case 10:
                X = "onPageView";
                id = Id_onPageView;
                break;
            case 11: {
                // The two eleven-letter names already differ in their first letter.
                switch (s.charAt(0)) {
                    case 's':
                        X = "setUseHttps";
                        id = Id_setUseHttps;
                        break;
                    case 'c':
                        X = "constructor";
                        id = Id_constructor;
                        break;
                }
                break;
            }
            case 12:
                X = "onEndSession";
                id = Id_onEndSession;
                break;
            case 13:
                X = "createExample";
                id = Id_createExample;
                break;
            case 14:
                X = "onStartSession";
                id = Id_onStartSession;
                break;
            case 17:
                X = "setReportLocation";
                id = Id_setReportLocation;
                break;
            case 24:
                X = "setContinueSessionMillis";
                id = Id_setContinueSessionMillis;
                break;
        }
        // The identity test skips the full string comparison when s is the same object as X. If no
        // candidate was chosen, id is already 0, which means "not one of this prototype's
        // methods".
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
        // Arity becomes the JS function's length property. onEvent reports 2 although its second
        // argument is optional.
        switch (id) {
            case Id_constructor:
                arity = 0;
                s = "constructor";
                break;
            case Id_setUseHttps:
                arity = 1;
                s = "setUseHttps";
                break;
            case Id_onEvent:
                arity = 2;
                s = "onEvent";
                break;
            case Id_setGender:
                arity = 1;
                s = "setGender";
                break;
            case Id_onError:
                arity = 3;
                s = "onError";
                break;
            case Id_setUserID:
                arity = 1;
                s = "setUserID";
                break;
            case Id_setReportLocation:
                arity = 1;
                s = "setReportLocation";
                break;
            case Id_setAge:
                arity = 1;
                s = "setAge";
                break;
            case Id_onStartSession:
                arity = 1;
                s = "onStartSession";
                break;
            case Id_example:
                arity = 0;
                s = "example";
                break;
            case Id_onPageView:
                arity = 0;
                s = "onPageView";
                break;
            case Id_setContinueSessionMillis:
                arity = 1;
                s = "setContinueSessionMillis";
                break;
            case Id_onEndSession:
                arity = 0;
                s = "onEndSession";
                break;
            case Id_createExample:
                arity = 1;
                s = "createExample";
                break;
            default:
                // Ids not defined here belong to the parent prototype, which initialises them
                // itself.
                super.initPrototypeId(id);
                return;
        }
        // Tags the function with CLASS_TAG; execIdCall uses that tag to route calls back to this
        // class.
        initPrototypeMethod(CLASS_TAG, id, s, arity);
    }

    @Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Object result = null;

        // Functions registered by parent prototypes carry a different tag and are handled by the
        // parent's dispatcher.
        if (!f.hasTag(CLASS_TAG)) {
        	return super.execIdCall(f, cx, scope, thisObj, args);
        }
        
        // Walks up from the receiver to the first module prototype in its chain, so a JS object
        // that inherits from the module still reaches the right proxy. If none is found, thisObj
        // becomes null and the wrapper's getProxy call fails inside its try, giving a script
        // error.
        while (thisObj != null && !(thisObj instanceof IncloudFlurryAndroidModulePrototype)) {
        	thisObj = thisObj.getPrototype();
        }

        int id = f.methodId();
        switch (id) {

        case Id_constructor:
            result = jsConstructor(scope, args);
            break;

        case Id_setUseHttps:
            setUseHttps(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_onEvent:
            onEvent(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_setGender:
            setGender(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_onError:
            onError(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_setUserID:
            setUserID(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_setReportLocation:
            setReportLocation(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_setAge:
            setAge(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_onStartSession:
            onStartSession(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_example:
            result = example(cx, thisObj, args);
            break;

        case Id_onPageView:
            onPageView(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_setContinueSessionMillis:
            setContinueSessionMillis(cx, thisObj, args);
            result = Undefined.instance;
            break;

        case Id_onEndSession:
            onEndSession(cx, thisObj, args);
            result = Undefined.instance;
            break;

        // Creates a new ExampleProxy from its class-name string; the name must match the one
        // registered in the generated bindings.
        case Id_createExample:
            result = ProxyFactory.createRhinoProxy(cx, scope, "de.cydenor.flurry.ExampleProxy", args);
            break;

        default:
            // Unreachable for ids registered by initPrototypeId; reached only for an id this class
            // never handed out.
            throw new IllegalArgumentException(String.valueOf(id));
        }

        return result;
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
        int id = 0;
        String X = null;
        // The two property names have different lengths, so length alone picks the candidate. For
        // example, "example" has length 7 and selects "Example", but the case-sensitive equals
        // check fails and 0 is returned.
        int s_length = s.length();
        if (s_length == 7) {
            X = "Example";
            id = Id_Example;
        } else if (s_length == 11) {
            X = "exampleProp";
            id = Id_exampleProp;
        }
        if (X != null && X != s && !X.equals(s)) {
            id = 0;
        }

        if (id != 0) {
            // Packs the attribute flags together with the id, as the IdScriptableObject lookup
            // expects.
            id = instanceIdInfo(PERMANENT, id);
        }

        return id;
    }

    @Override
    protected String getInstanceIdName(int id)
    {
        switch (id) {
            case Id_exampleProp:
                return "exampleProp";
            case Id_Example:
                return "Example";
        }
        // Only ids 1 and 2 are valid here; anything else is an error.
        throw new IllegalArgumentException(String.valueOf(id));
    }

    @Override
    protected Object getInstanceIdValue(int id, Scriptable start)
    {
        // Defaults to this object when no module prototype is found in start's chain.
        IncloudFlurryAndroidModulePrototype proxy = this;

        // Resolves the object that actually owns the property, as execIdCall does for methods, so
        // a derived object reads the module's value.
        while (start != null && !(start instanceof IncloudFlurryAndroidModulePrototype)) {
            start = start.getPrototype();
        }

        if (start instanceof IncloudFlurryAndroidModulePrototype) {
            proxy = (IncloudFlurryAndroidModulePrototype) start;
        }

        switch (id) {
            case Id_exampleProp:
                return proxy.getter_exampleProp();
            case Id_Example: {
                // The Example binding is created lazily on first read and then cached per object
                // in API_Example, so later reads return the same object.
                if (proxy.API_Example == null) {
                    Context context = Context.getCurrentContext();
                    Scriptable scope = RhinoRuntime.getGlobalScope();
                    proxy.API_Example = KrollBindings.getProxyBinding(context, scope, "de.cydenor.flurry.ExampleProxy", ExampleProxyPrototype.class);
                }
                return proxy.API_Example;
            }
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }

    @Override
    protected void setInstanceIdValue(int id, Scriptable start, Object value)
    {
        // The receiver is kept because a non-proxy value for Example is defined on the object the
        // script assigned to, not on the resolved prototype.
        Scriptable original = start;
        IncloudFlurryAndroidModulePrototype proxy = this;

        while (start != null && !(start instanceof IncloudFlurryAndroidModulePrototype)) {
            start = start.getPrototype();
        }

        if (start instanceof IncloudFlurryAndroidModulePrototype) {
            proxy = (IncloudFlurryAndroidModulePrototype) start;
        }

        switch (id) {
            case Id_exampleProp:
                proxy.setter_exampleProp(value);
                return;
            case Id_Example:
                // Assigning a Proxy replaces the cached binding. Any other value becomes an
                // ordinary property with EMPTY attributes on the original receiver, leaving the
                // cache untouched.
                if (value instanceof Proxy) {
                    proxy.API_Example = value;
                } else {
                    defineProperty(original, "Example", value, EMPTY);
                }
                return;
        }
        throw new IllegalArgumentException(String.valueOf(id));
    }

    // Internal Properties
    private Object API_Example = null;
}
