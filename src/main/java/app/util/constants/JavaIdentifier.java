/*
 * Marks strings that must match a Java identifier: one start character, then any part characters.
 */
package app.util.constants;

import org.intellij.lang.annotations.Pattern;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
