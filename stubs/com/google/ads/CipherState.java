/*
 * Holds only plain int fields, each starting at zero, and no methods. Reading or writing them
 * never does more than store a number, so this stub computes nothing that the real type might.
 */
package com.google.ads;

/**
 * Stand-in for the ads library's shared state type, which BitslicedCipher, BitslicedTransform and
 * RoundMixer read and write: only the int words they use. Types only; nothing in the app runs them.
 */
final class CipherState {
	int A, CT, CU, CV, CW, CX, CY, CZ, D, DA, DB, DC, DD, DE, DF, DG, DH, DI, DJ, DK, DL, DM, DN;
	int DO, DP, DQ, DR, DS, DT, DU, DV, DW, DX, DY, DZ, Da, Db, Dc, Dd, De, Df, Dg, Dh, Di, Dj, Dk;
	int Dl, Dm, Dn, Do, Dp, Dq, Dr, Ds, Du, Dv, Dw, Dx, Dy, Dz, EA, EB, EC, ED, EE, EF, EG, EH, EI;
	int EJ, EK, EL, EM, EN, EO, EP, EQ, ER, ES, ET, EU, EV, EW, EX, EY, EZ, Ea, Eb, Ec, Ed, Ee, Ef;
	int Eg, Eh, Ei, Ej, Ek, El, Em, En, Eo, Ep, Eq, Er, Es, Et, Eu, Ev, Ew, Ex, Ey, Ez, Fa, Fb, Fc;
	int Fd, Fe, Ff, Fg, Fh, Fi, Fj, Fk, Fl, Fm, Fn, Fo, Fp, H, L, a, b, bc, bp, bs, c, cc, d, f, g;
	int h, j, n, nh, r, s, sP, sR, sX, t0, t1, t10, t100, t101, t102, t103, t104, t105, t106, t107;
	int t108, t109, t11, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t12, t120;
	int t121, t122, t123, t124, t125, t126, t127, t128, t129, t13, t130, t131, t132, t133, t134;
	int t135, t136, t137, t138, t139, t14, t140, t141, t142, t143, t144, t145, t146, t147, t148;
	int t149, t15, t150, t151, t152, t153, t154, t155, t156, t157, t158, t159, t16, t160, t161;
	int t162, t163, t164, t165, t166, t167, t168, t169, t17, t170, t171, t172, t173, t174, t18, t19;
	int t2, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t3, t30, t31, t32, t33, t34, t35, t36;
	int t37, t38, t39, t4, t40, t41, t42, t43, t44, t45, t46, t47, t48, t49, t5, t50, t51, t52, t53;
	int t54, t55, t56, t57, t58, t59, t6, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t7, t70;
	int t71, t72, t73, t74, t75, t76, t77, t78, t79, t8, t80, t81, t82, t83, t84, t85, t86, t87;
	int t88, t89, t9, t90, t91, t92, t93, t94, t95, t96, t97, t98, t99, u, v, x, xI, xc, xt, y, z;
}
