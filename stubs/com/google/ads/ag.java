/*
 * Holds only default-zero int fields and no methods, so it computes nothing.
 */
package com.google.ads;

/**
 * Stand-in for the ads library's shared state type, which the bit-sliced classes ax, ay, az, ba and
 * bd read and write: only the int words they use. Types only; nothing in the app runs them.
 */
final class ag {
	int A, CT, CU, CV, CW, CX, CY, CZ, D, DA, DB, DC, DD, DE, DF, DG, DH, DI, DJ, DK, DL, DM, DN;
	int DO, DP, DQ, DR, DS, DT, DU, DV, DW, DX, DY, DZ, Da, Db, Dc, Dd, De, Df, Dg, Dh, Di, Dj, Dk;
	int Dl, Dm, Dn, Do, Dp, Dq, Dr, Ds, Dt, Du, Dv, Dw, Dx, Dy, Dz, EA, EB, EC, ED, EE, EF, EG, EH;
	int EI, EJ, EK, EL, EM, EN, EO, EP, EQ, ER, ES, ET, EU, EV, EW, EX, EY, EZ, Ea, Eb, Ec, Ed, Ee;
	int Ef, Eg, Eh, Ei, Ej, Ek, El, Em, En, Eo, Ep, Eq, Er, Es, Et, Eu, Ev, Ew, Ex, Ey, Ez, FA, FB;
	int FC, FD, FE, FF, FG, FH, FI, FJ, FK, FL, FM, FN, Fa, Fb, Fc, Fd, Fe, Ff, Fg, Fh, Fi, Fj, Fk;
	int Fl, Fm, Fn, Fo, Fp, Fq, Fr, Fs, Ft, Fu, Fv, Fw, Fx, Fy, Fz, H, L, a, b, bc, bp, bs, c, cc;
	int ch, cp, d, e, f, g, h, i, j, n, nh, r, s, sP, sR, sX, u, v, w, we, x, xI, xc, xd, xt, y, z;
}
