/*
 * Checks StringHelper's string-building helpers against fixed inputs: each result joins its parts
 * in argument order.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** StringHelper's helpers. */
@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void helpersJoinTheirPartsInOrder() throws Exception {
        assertEquals("05", StringHelper.concatInt("0", 5));
        assertEquals(10f, StringHelper.scaleValue(5, 2, 3, 1), 0);
        assertEquals("ab", StringHelper.concat("a", "b"));
        assertEquals("abc", StringHelper.concatThree("a", "b", "c"));
        assertEquals("xab", StringHelper.appendTwo(new StringBuilder("x"), "a", "b"));
        // A null argument yields the text "null" rather than an exception.
        assertEquals("null", StringHelper.newBuilder(null).toString());

        String label = StringHelper.appendExceptionLabel(new RecyclerView(RuntimeEnvironment.getApplication(), null),
                new StringBuilder("list"));
        // A fresh RecyclerView has no adapter and no layout manager, so both print as null after
        // the given prefix and a space.
        assertTrue(label, label.startsWith("list ") && label.contains(", adapter:null, layout:null, context:"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next() moves the parser onto the <a/> tag, so the position description it gives is the
        // one for that tag.
        parser.next();
        assertEquals("x" + parser.getPositionDescription() + "!",
                StringHelper.appendPositionDescription(parser, new StringBuilder("x"), "!"));
    }
}
