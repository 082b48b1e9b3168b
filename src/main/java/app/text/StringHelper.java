/*
 * Static helpers that concatenate their arguments or append them to a StringBuilder, plus one
 * linear scaling formula; TaskAdapter uses concatInt to zero-pad minutes.
 */
package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Computes (original - d) * factor + x; for example, original 10, d 2, factor 0.5 and x 1 give
     * 5.
     */
    public static float scaleValue(float original, float d, float factor, float x) {
        return (original - d) * factor + x;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());

        return builder.toString();
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatFragment(String s1, Fragment fragment, String s2) {
        return s1 + fragment + s2;
    }

    public static String concat(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * The append helpers change the caller's builder and return its whole contents, not just the
     * added text.
     */
    public static String appendTwo(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);

        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder,
                                                   String s) {
        builder.append(parser.getPositionDescription());
        builder.append(s);

        return builder.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }
}
