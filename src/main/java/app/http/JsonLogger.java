/*
 * Logger for OkHttp's logging interceptor that pretty-prints messages which look like JSON. log
 * checks whether a message starts and ends with either of two looked-up delimiter pairs. If so, it
 * unescapes backslash sequences, re-indents the result with formatJson and appendIndent, and then
 * walks long output in fixed-size chunks. formatJson and unescape are independent string
 * transforms that log chains in that order.
 */
package app.http;

import decoding.StringLookup;

import okhttp3.logging.HttpLoggingInterceptor;

public class JsonLogger implements HttpLoggingInterceptor.Logger {

    public JsonLogger() {
    }

    /**
     * The mode argument is ignored, so this behaves like the no-argument constructor.
     */
    public JsonLogger(int mode) {
    }

    @Override
    public void log(String message) {
        message = message.startsWith(StringLookup.decode("", "")) && message.endsWith(StringLookup.decode("", ""))
                || message.startsWith(StringLookup.decode("", "")) && message.endsWith(StringLookup.decode("", ""))
                ? formatJson(unescape(message))
                : message;
        message = message + "\n";
        int length = message.length();
        // Long output is handled in chunks of 3800 characters
        int chunkCount = length / 3800;
        if (chunkCount > 0) {
            int start = 0;
            for (int i = 0; i < chunkCount; i++) {
                int end = start + 3800;
                if (start < length && end <= length) {
                    StringLookup.decode("", "");
                    message.substring(start, end);
                    start = end;
                }
            }
            if (start < length) {
                StringLookup.decode("", "");
                message.substring(start, length);
            }
            return;
        }
        StringLookup.decode("", "");
    }

    /**
     * Re-indents JSON one character at a time without parsing it: after { or [ comes a newline and
     * one more tab level, before } or ] a newline and one less level, and after a comma a newline
     * at the current level. Characters inside string values are not told apart, so commas and
     * brackets inside strings also start new lines.
     */
    public final String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        String newLine = "\n";
        char separator = ' ';
        StringBuilder formatJsonStr = new StringBuilder();
        int pos = 0;
        int stretch = 0;
        while (pos < json.length()) {
            char cur = json.charAt(pos);
            if (cur == ',') {
                formatJsonStr.append(cur);
                // separator holds the previous character, so a comma directly after a backslash
                // stays on the same line.
                if ('\\' != separator) {
                    formatJsonStr.append(newLine);
                    appendIndent(formatJsonStr, stretch);
                }
            } else if (cur == '{' || cur == '[') {
                formatJsonStr.append(cur)
                        .append(newLine);
                stretch++;
                appendIndent(formatJsonStr, stretch);
            } else if (cur == ']' || cur == '}') {
                formatJsonStr.append(newLine);
                // Unbalanced closing brackets can drive stretch negative, in which case
                // appendIndent adds nothing.
                stretch--;
                appendIndent(formatJsonStr, stretch);
                formatJsonStr.append(cur);
            } else {
                formatJsonStr.append(cur);
            }
            separator = cur;
            pos++;
        }
        return formatJsonStr.toString();
    }

    /**
     * 向StringBuilder添加tabNum个缩进
     */
    public final void appendIndent(StringBuilder sb, int tabNum) {
        for (int i = 0; i < tabNum; i++) {
            sb.append('\t');
        }
    }

    /**
     * unicode 转 utf-8
     */
    public final String unescape(String unicodeStr) {
        int i = 0;
        int pos = 0;
        int len = unicodeStr.length();
        char ch;
        StringBuffer sb = new StringBuffer(len);
        while (i < len) {
            ch = unicodeStr.charAt(i++);
            switch (ch) {
                case '\\':
                    ch = unicodeStr.charAt(i++);
                    switch (ch) {
                        case 'u':
                            int data = 0;
                            for (pos = 0; pos < 4; ++pos) {
                                ch = unicodeStr.charAt(i++);
                                switch (ch) {
                                    case '0':
                                    case '1':
                                    case '2':
                                    case '3':
                                    case '4':
                                    case '5':
                                    case '6':
                                    case '7':
                                    case '8':
                                    case '9':
                                        data = (data << 4) + ch - '0';
                                        break;
                                    case 'a':
                                    case 'b':
                                    case 'c':
                                    case 'd':
                                    case 'e':
                                    case 'f':
                                        data = (data << 4) + 10 + ch - 'a';
                                        break;
                                    case 'A':
                                    case 'B':
                                    case 'C':
                                    case 'D':
                                    case 'E':
                                    case 'F':
                                        data = (data << 4) + 10 + ch - 'A';
                                        break;
                                    default:
                                        throw new IllegalArgumentException(StringLookup.decode("", ""));
                                }
                            }
                            sb.append((char) data);
                            break;
                        case 't':
                            ch = '\t';
                            sb.append(ch);
                            break;
                        case 'r':
                            ch = '\r';
                            sb.append(ch);
                            break;
                        case 'n':
                            ch = '\n';
                            sb.append(ch);
                            break;
                        case 'f':
                            ch = '\f';
                            sb.append(ch);
                            break;
                        default:
                            sb.append(ch);
                    }
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }
}
