/*
 * Appends baseText and then appendage to the caller's builder and returns the builder's whole
 * contents, so any earlier text comes first: with "x" in the builder, "a" and "b" give "xab". A
 * null baseText throws on toString.
 */
package util.text;

public final class TextJoiner {

  public static String appendAndBuild(String baseText, StringBuilder builder, String appendage) {
    builder.append(baseText.toString());
    builder.append(appendage);
    return builder.toString();
  }
}
