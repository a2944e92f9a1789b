/*
 * Tests a class whose static main, wow and foo print through Clojure's *out*, capturing that
 * output with per-thread var bindings. It also checks that hashCode returns the identity hash
 * until a Clojure var named -hashCode gets a root, and that clone throws.
 */
package jac;

import static org.junit.Assert.*;

import java.io.StringWriter;
import org.junit.Test;

public class responderTest {

    // Runs r with Clojure's *out* and *err* both bound to one writer, and returns what it printed.
    private static String printed(Runnable r)
    {
	StringWriter w = new StringWriter();
	clojure.lang.Var.pushThreadBindings(
	    clojure.lang.RT.map(clojure.lang.RT.OUT, w, clojure.lang.RT.ERR, w));
	try {
	    r.run();
	} finally {
	    // Runs even when r throws, so the pushed bindings never outlive this call on the thread.
	    clojure.lang.Var.popThreadBindings();
	}
	return w.toString();
    }

    @Test
    public void mainGivesTheNamedResponseToEachText()
    {
	assertEquals("wow hello\nwow world\n",
	    printed(() -> responder.main(new String[] {"wow", "hello", "world"})));
	assertEquals("foo x\n", printed(() -> responder.main(new String[] {"foo", "x"})));
	assertEquals("usage: responder wow|foo TEXT...\n",
	    printed(() -> responder.main(new String[0])));
    }

    @Test
    public void wowAndFooRespond()
    {
	assertEquals("wow hi\n", printed(() -> responder.wow("hi")));
	assertEquals("foo hi\n", printed(() -> responder.foo("hi")));
    }

    @Test
    public void objectMethodsFallBackUntilTheirVarIsBound()
	throws Exception
    {
	responder r = new responder();
	assertEquals(System.identityHashCode(r), r.hashCode());
	clojure.lang.Var v = clojure.lang.RT.var("jac.responder", "-hashCode");
	v.bindRoot(new clojure.lang.AFn() {
	    public Object invoke(Object self)
	    {
		// 4294967297 is 2^32 + 1, so the expected hashCode of 1 is this long's low 32 bits.
		return 4294967297L;
	    }
	});
	try {
	    assertEquals(1, r.hashCode());
	} finally {
	    // Clearing the root restores the identity fallback for any later test.
	    v.unbindRoot();
	}
	assertThrows(CloneNotSupportedException.class, r::clone);
    }
}
