// Stand-in for YYEVA's com.yy.yyeva.inter.IEvaAnimListener: the type of listener the anim view takes.
// The app's own listener interfaces extend it; the stand-in view plays nothing and calls none of them.
package com.yy.yyeva.inter;

public interface IEvaAnimListener {
}
