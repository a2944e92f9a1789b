/*
 * A Java-callable class whose methods forward to Clojure functions kept in private Vars of the
 * jac.responder namespace, each named after its method with a leading hyphen. Loading the class
 * runs that namespace so the Vars get bound. Each call reads its Var at that moment, so a
 * redefined function takes effect at once. The Object methods fall back to inherited behaviour
 * when nothing is bound, while wow, foo and main throw instead.
 */
package jac;

public class responder {

    public responder() {
    }

    /**
     * internPrivate creates the Var if it is absent, so the class links even before the namespace
     * defines the function.
     */
    private static final clojure.lang.Var mainVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-main");

    private static final clojure.lang.Var equalsVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-equals");

    private static final clojure.lang.Var toStringVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-toString");

    private static final clojure.lang.Var hashCodeVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-hashCode");

    private static final clojure.lang.Var cloneVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-clone");

    private static final clojure.lang.Var wowVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-wow");

    private static final clojure.lang.Var fooVar = clojure.lang.Var.internPrivate(
	"jac.responder",
	"-foo");

    public boolean equals(Object obj)
    {
	clojure.lang.Var v = equalsVar;
	Object f = v.isBound() ? v.get() : null;
	// The function's result is cast to Boolean and unboxed, so it must return a Boolean.
	return f != null
	    ? (Boolean) ((clojure.lang.IFn) f).invoke(this, obj)
	    : super.equals(obj);
    }

    public String toString()
    {
	clojure.lang.Var v = toStringVar;
	Object f = v.isBound() ? v.get() : null;
	return f != null
	    ? (String) ((clojure.lang.IFn) f).invoke(this)
	    : super.toString();
    }

    public int hashCode()
    {
	clojure.lang.Var v = hashCodeVar;
	Object f = v.isBound() ? v.get() : null;
	// Any Number result is accepted, and intValue narrows it; for example, a Long above the int
	// range wraps.
	return f != null
	    ? ((Number) ((clojure.lang.IFn) f).invoke(this)).intValue()
	    : super.hashCode();
    }

    public Object clone()
	throws CloneNotSupportedException
    {
	clojure.lang.Var v = cloneVar;
	Object f = v.isBound() ? v.get() : null;
	return f != null
	    ? ((clojure.lang.IFn) f).invoke(this)
	    : super.clone();
    }

    public static void wow(String text)
    {
	clojure.lang.Var v = wowVar;
	Object f = v.isBound() ? v.get() : null;
	if (f != null)
	    ((clojure.lang.IFn) f).invoke(text);
	else
	    throw new UnsupportedOperationException("wow (jac.responder/-wow not defined?)");
    }

    public static void foo(String text)
    {
	clojure.lang.Var v = fooVar;
	Object f = v.isBound() ? v.get() : null;
	if (f != null)
	    ((clojure.lang.IFn) f).invoke(text);
	else
	    throw new UnsupportedOperationException("foo (jac.responder/-foo not defined?)");
    }

    public static void main(String[] args)
    {
	clojure.lang.Var v = mainVar;
	Object f = v.isBound() ? v.get() : null;
	// applyTo spreads the array, so -main receives each string as a separate argument; an empty
	// array makes RT.seq yield nil, and -main is called with no arguments.
	if (f != null)
	    ((clojure.lang.IFn) f).applyTo(clojure.lang.RT.seq(args));
	else
	    throw new UnsupportedOperationException("jac.responder/-main not defined");
    }

    static {
	try {
	    // This runs the namespace's code once, when the class is initialised, which binds the Vars
	    // above.
	    clojure.lang.Util.loadWithClass("/jac/responder", responder.class);
	} catch (Throwable t) {
	    // Any failure, checked ones included, leaves the initializer unwrapped by this code; the
	    // JVM then wraps non-Error throwables in ExceptionInInitializerError.
	    throw rethrow(t);
	}
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	// The cast to T is erased, so the original throwable is thrown unchanged and no
	// RuntimeException is ever returned; the caller's throw only satisfies the compiler.
	throw (T) t;
    }
}
