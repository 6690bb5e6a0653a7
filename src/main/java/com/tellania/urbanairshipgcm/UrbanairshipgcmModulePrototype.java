/*
 * Exposes the UrbanairshipgcmModule Java proxy to Rhino JavaScript as a prototype object.
 * findPrototypeId and findInstanceIdInfo map property names to integer ids. initPrototypeId
 * registers each method with its arity under CLASS_TAG. execIdCall dispatches each call by id to a
 * wrapper that takes the native proxy from thisObj, converts the arguments with TypeConverter and
 * forwards them to the module. The first instance of exactly this class becomes a static shared
 * prototype, which dispose clears; the Example property binds the Example proxy prototype lazily
 * on first read.
 */
package com.tellania.urbanairshipgcm;

import java.util.HashMap;

import de.cydenor.flurry.ExampleProxyPrototype;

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

public class UrbanairshipgcmModulePrototype extends KrollModulePrototype {
	private static final String TAG = "UrbanairshipgcmModulePrototype";
	private static final String CLASS_TAG = "UrbanairshipgcmModule";
	/**
	 * Every wrapper logs its own name only when this flag is true.
	 */
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * The shared prototype is set by the first constructor call of this exact class and is null
	 * again after dispose().
	 */
	private static UrbanairshipgcmModulePrototype urbanairshipgcmModulePrototype;

	public UrbanairshipgcmModulePrototype() {
		super();

		// Subclasses and later instances are never stored or registered, because getClass() must
		// equal this class and the static field must still be null.
		if (urbanairshipgcmModulePrototype == null && this.getClass().equals(UrbanairshipgcmModulePrototype.class)) {
			urbanairshipgcmModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}

		isModule = true;
	}

	public static UrbanairshipgcmModulePrototype getProxyPrototype() {
		return urbanairshipgcmModulePrototype;
	}

	public static void dispose() {
		if (DBG) {
			Log.d(TAG, "dispose()");
		}

		urbanairshipgcmModulePrototype = null;
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance chains to the base module prototype, and every other instance chains
		// to the shared one, so the methods defined here are found through the prototype chain.
		if (this == urbanairshipgcmModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}

		return urbanairshipgcmModulePrototype;
	}

	@Override
	protected Class<? extends Proxy> getParent() {
		return KrollModulePrototype.class;
	}

	@Override
	protected KrollProxySupport createProxy(String className, Object[] createArgs) {
		// The native UrbanairshipgcmModule is tied to this Rhino object and receives the script's
		// constructor arguments and class name.
		return KrollProxy.createProxy(UrbanairshipgcmModule.class, getRhinoObject(), createArgs, className);
	}

	public void startUA(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "startUA()");
		}

		try {
			// A thisObj that is not a Proxy, or whose proxy is another type, throws
			// ClassCastException, which the catch below turns into a script error.
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			// The count is checked before args[0] is read, so a call with no arguments reports
			// this message instead of an index error.
			if (args.length < 1) {
				throw new IllegalArgumentException("startUA: Invalid number of arguments. Expected 1 but got "+args.length);
			}

			// If the converted value is not a HashMap, the cast throws and the error reaches the
			// script through the catch.
			HashMap options = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.startUA( options);
		} catch (Throwable t) {
			// throwAsScriptRuntimeEx throws, so a failing call never returns normally to the
			// caller.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setIsClosed(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setIsClosed()");
		}

		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			// Any arguments passed from script are ignored.
			proxy.setIsClosed();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setTags(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setTags()");
		}

		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("setTags: Invalid number of arguments. Expected 1 but got "+args.length);
			}

			Object tags = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.setTags( tags);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setAlias(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setAlias()");
		}

		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("setAlias: Invalid number of arguments. Expected 1 but got "+args.length);
			}

			String alias = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			proxy.setAlias( alias);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void pushReceived(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "pushReceived()");
		}

		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("pushReceived: Invalid number of arguments. Expected 1 but got "+args.length);
			}

			String pushString = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			// The push string goes to a static method of the module, but the proxy cast above
			// still runs, so a wrong receiver fails first.
			UrbanairshipgcmModule.pushReceived( pushString);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object example(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "example()");
		}

		Object _result = null;
		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			_result = proxy.example();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			_result = Undefined.instance;
		}
		return _result;
	}

	public Object getLastPushString(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "getLastPushString()");
		}

		Object _result = null;
		try {
			UrbanairshipgcmModule proxy = (UrbanairshipgcmModule) ((Proxy) thisObj).getProxy();

			_result = proxy.getLastPushString();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			_result = Undefined.instance;
		}
		return _result;
	}

	/**
	 * Only one instance property exists, Example, with id 1, so MAX_INSTANCE_ID is 1.
	 */
	private static final int
		ISTART = 0,
		Id_Example = ISTART + 1;
	public static final int MAX_INSTANCE_ID = ISTART + 1;

	@Override
	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	@Override
	protected int findInstanceIdInfo(String s) {
		int id= 0;
		String x= null;
		switch (s.length()) {
		// The length and the first character select a single candidate, and the full comparison
		// below confirms it; for example, "Exampl3" has length 7 and starts with 'E', so it
		// becomes a candidate and is then rejected.
		case 7: if ('E'==s.charAt(0)) { x="Example";id=Id_Example; }
			break;
		}
		
		// The identity test skips equals() when the same String object is passed in.
		if (x!=null && x!=s && !x.equals(s)) id= 0;
		// A found id is packed together with the PERMANENT attribute; 0 means the name is not an
		// instance property here.
		if (id != 0) return instanceIdInfo(PERMANENT, id);
		return id;
	}

	@Override
	protected String getInstanceIdName(int id) {
		switch (id) {
			case Id_Example: return "Example";
		}
  		throw new IllegalArgumentException(String.valueOf(id));
	}

	@Override
	protected Object getInstanceIdValue(int id, Scriptable start) {
		UrbanairshipgcmModulePrototype target = this;
		// Searching up the prototype chain makes the cached value live on the nearest instance of
		// this class; if there is none, this instance is used.
		while (start != null && (!(start instanceof UrbanairshipgcmModulePrototype))) {
			start = start.getPrototype();
		}
		
		if (start instanceof UrbanairshipgcmModulePrototype) {
			target = (UrbanairshipgcmModulePrototype)start;
		}
		
		switch (id) {
			case Id_Example:
				// Lazily instantiate Example proxy prototype if it hasn't been used.
				if (target.API_Example == null) {
					Context context = Context.getCurrentContext();
					Scriptable globalScope = RhinoRuntime.getGlobalScope();
					// The binding is stored on the target, so later reads return the same object
					// without another lookup.
					target.API_Example = KrollBindings.getProxyBinding(context, globalScope, "com.tellania.urbanairshipgcm.ExampleProxy", ExampleProxyPrototype.class);
				}
				
				return target.API_Example;
		}
		
		throw new IllegalArgumentException(String.valueOf(id));	
	}

	@Override
	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		Scriptable original = start;
		UrbanairshipgcmModulePrototype target = this;
		while (start != null && (!(start instanceof UrbanairshipgcmModulePrototype))) {
			start = start.getPrototype();
		}
		
		if (start instanceof UrbanairshipgcmModulePrototype) {
			target = (UrbanairshipgcmModulePrototype)start;
		}
		
		switch(id) {
			case Id_Example:
				// Only a Proxy replaces the cached binding, so a later read returns that value.
				if (value instanceof Proxy) {
					target.API_Example = value;
				} else {
					// Non-proxy values become a plain property on the original object.
					defineProperty(original, "Example", value, EMPTY);
				}
				
				return;
		}
		
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Cache for the Example binding; it stays null until the first read or until a Proxy is
	 * assigned.
	 */
	private Object API_Example = null;

	/**
	 * The ids run from 1 to 9 without gaps, and MAX_PROTOTYPE_ID must equal the largest one.
	 */
	private static final int
		Id_constructor = 1,
		Id_startUA = 2,
		Id_setIsClosed = 3,
		Id_setTags = 4,
		Id_setAlias = 5,
		Id_pushReceived = 6,
		Id_example = 7,
		Id_getLastPushString = 8,
		Id_createExample = 9;
	public static final int MAX_PROTOTYPE_ID = 9;

	@Override
	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	@Override
	protected int findPrototypeId(String s) {
		int id= 0;
		String X= null;
		int c;
		switch (s.length()) {
		case 7:
			// Three names have length 7, and their second characters differ: "startUA" has 't',
			// "setTags" has 'e' and "example" has 'x'.
			c=s.charAt(1);
			if (c=='t') { X="startUA";id=Id_startUA; }
			else if (c=='e') { X="setTags";id=Id_setTags; }
			else if (c=='x') { X="example";id=Id_example; }
			break;
		// Only one name has length 8, so no character test is needed; the check below still
		// rejects other 8-letter strings.
		case 8: X="setAlias";id=Id_setAlias; break;
		case 11:
			c=s.charAt(0);
			if (c=='c') { X="constructor";id=Id_constructor; }
			else if (c=='s') { X="setIsClosed";id=Id_setIsClosed; }
			break;
		case 12: X="pushReceived";id=Id_pushReceived; break;
		case 13: X="createExample";id=Id_createExample; break;
		case 17: X="getLastPushString";id=Id_getLastPushString; break;
		}
		// For example, "setAlia5" matches the length of "setAlias" but fails equals(), so its id
		// is reset to 0.
		if (X!=null && X!=s && !X.equals(s)) id= 0;
		return id;
	}

	@Override
	protected void initPrototypeId(int id) {
		String s;
		int arity;
		switch (id) {
		// The arity is the function's declared length; the wrappers still check args.length
		// themselves.
		case Id_constructor: arity=0; s="constructor"; break;
		case Id_startUA: arity=1; s="startUA"; break;
		case Id_setIsClosed: arity=0; s="setIsClosed"; break;
		case Id_setTags: arity=1; s="setTags"; break;
		case Id_setAlias: arity=1; s="setAlias"; break;
		case Id_pushReceived: arity=1; s="pushReceived"; break;
		case Id_example: arity=0; s="example"; break;
		case Id_getLastPushString: arity=0; s="getLastPushString"; break;
		case Id_createExample: arity=1; s="createExample"; break;
		// Ids outside this class's range are left to the parent module prototype.
		default: super.initPrototypeId(id); return;
		}
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Functions registered under another class's tag are handled by the parent.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walking the chain gives the wrappers the object that holds the proxy; if no such object
		// is found, thisObj becomes null and the wrapper's cast fails inside its try block.
		while ((thisObj != null) && (!(thisObj instanceof UrbanairshipgcmModulePrototype))) {
			thisObj = thisObj.getPrototype();
		}

		Object _result = null;
		int id = f.methodId();
		switch (id) {
			case Id_constructor: 
				_result = jsConstructor(scope, args);
				break;
			case Id_createExample: 
				// A new Example proxy is created by its binding name from the call arguments,
				// without using thisObj.
				_result = ProxyFactory.createRhinoProxy(cx, scope, "com.tellania.urbanairshipgcm.ExampleProxy", args);
				break;
			case Id_startUA: 
				startUA(cx, thisObj, args);
				// Wrappers with no return value give scripts undefined.
				_result = Undefined.instance;
				break;
			case Id_setIsClosed: 
				setIsClosed(cx, thisObj, args);
				_result = Undefined.instance;
				break;
			case Id_setTags: 
				setTags(cx, thisObj, args);
				_result = Undefined.instance;
				break;
			case Id_setAlias: 
				setAlias(cx, thisObj, args);
				_result = Undefined.instance;
				break;
			case Id_pushReceived: 
				pushReceived(cx, thisObj, args);
				_result = Undefined.instance;
				break;
			case Id_example: 
				_result = example(cx, thisObj, args);
				break;
			case Id_getLastPushString: 
				_result = getLastPushString(cx, thisObj, args);
				break;
			default:
				// Any other id tagged with CLASS_TAG is rejected.
				throw new IllegalArgumentException(String.valueOf(id));
		}
		return _result;
	}

	@Override
	public String getClassName() {
		// This must be the same tag that initPrototypeId registers, because execIdCall uses it to
		// recognise this class's functions.
		return CLASS_TAG;
	}
}
