/*
 * Runs a fixed boolean circuit over the fields of a CipherState object and rewrites many of them
 * in place on each processBlock call. Every step uses only bitwise AND, OR, XOR and NOT, with no
 * shifts, arithmetic, branches or loops. Bit i of each result therefore depends only on bit i of
 * its operands, so each bit position is an independent lane that cannot carry into its neighbours.
 * Many fields are both inputs and outputs: they are read with the values left by setup or by the
 * previous call, then rewritten, often by XORing a fresh term into their own previous value.
 * Intermediate results live in reused fields, so the order of the steps is part of the contract,
 * and the shared CipherState is the only place any result is kept.
 */
package com.google.ads;

// Evaluates a fixed boolean circuit in place on the fields of the shared state; the byte arrays are not read.
final class BitslicedTransform implements BlockTransform
{
    /**
     * Mutated by every processBlock call. Other code holding the same CipherState sees each write
     * as soon as it happens, and each call continues from whatever values the previous call left.
     */
    final CipherState state;
    
    /**
     * The only assignment of the state field; the two-argument constructor forwards its state
     * here.
     */
    private BitslicedTransform(final CipherState state) {
        this.state = state;
    }
    
    /**
     * One straight-line pass of about a thousand bitwise steps, so the same work is done for any
     * field values. Each step reads fields written either earlier in the pass or before the call,
     * which makes the order binding: moving a line across a write to one of its operands changes
     * the outcome. Below, a field's "entry value" means what it held when the call began. Fields
     * such as D, f, r and d fold a new term into their own old value, so repeating a call on the
     * same state does not repeat its output.
     */
    @Override
    public final void processBlock(final byte[] array, final byte[] array2) {
        // Dk and H are combined into four masks before Dc is rewritten, and every mask is read
        // only after that rewrite. With H = 1100 and Dk = 1010 in the low bits, Et = 1000, Ea =
        // 0100 and DR = 1110.
        this.state.Et = (this.state.Dk & this.state.H);
        this.state.Ea = (this.state.H & ~this.state.Dk);
        // H & ~Ea with Ea = H & ~Dk reduces to H & Dk, so DD starts equal to Et: H = 1100 and Dk =
        // 1010 give Ea = 0100 and DD = 1100 & 1011 = 1000.
        this.state.DD = (this.state.H & ~this.state.Ea);
        this.state.DR = (this.state.Dk | this.state.H);
        // Ek absorbs CT's entry value. CT is itself rewritten near the end of the pass by an XOR
        // with DX, so the next call's opening steps read what this call left there.
        this.state.Ek ^= this.state.CT;
        this.state.Ec = (this.state.Ek ^ this.state.Ec);
        // DK folds in Ec and its own old value, is cleared wherever g is set, and is then mixed
        // with DA before updating Dm. Every read of g above the Ey step that updates g uses g's
        // entry value; the sX steps near the end read the new g.
        this.state.DK = (this.state.Ec ^ this.state.DK);
        this.state.DK &= ~this.state.g;
        this.state.DK = (this.state.DA ^ this.state.DK);
        this.state.Dm = (this.state.DK ^ this.state.Dm);
        this.state.DW = (this.state.Ek ^ this.state.DW);
        this.state.EP = (this.state.DW ^ this.state.EP);
        this.state.DJ = (this.state.EP ^ this.state.DJ);
        // D is assigned only here, so every later read of D in the pass sees this value. DJ is
        // reused at once to hold D with Do's bits cleared, which drops the XOR-chain value DJ
        // carried into D.
        this.state.D = (this.state.DJ ^ this.state.D);
        this.state.DJ = (this.state.D & ~this.state.Do);
        // This step and the DQ, EI, EJ, EU, EK and ES steps below all read n's entry value. n is
        // first rewritten only after CX is updated, so all of these reads must stay above that
        // point.
        this.state.DN = (this.state.n & ~this.state.DN);
        this.state.DN = (this.state.Eb ^ this.state.DN);
        // DN has just consumed Eb's entry value, so Eb is free to be reused; swapping the two
        // lines would feed DN the new Eb.
        this.state.Eb = (this.state.ES & ~this.state.n);
        this.state.Eb = (this.state.DQ ^ this.state.Eb);
        this.state.Eb = (this.state.L & this.state.Eb);
        this.state.EI = (this.state.n & ~this.state.EI);
        this.state.EI = (this.state.EN ^ this.state.EI);
        this.state.DQ = (this.state.n & this.state.DQ);
        this.state.DQ = (this.state.DM ^ this.state.DQ);
        this.state.DQ = (this.state.L & this.state.DQ);
        this.state.EJ = (this.state.n & this.state.EJ);
        this.state.EJ = (this.state.DS ^ this.state.EJ);
        this.state.DQ = (this.state.EJ ^ this.state.DQ);
        // EJ must take Du | DQ before DQ is narrowed to Du & DQ. Swapped, EJ would become Du | (Du
        // & DQ), which is just Du.
        this.state.EJ = (this.state.Du | this.state.DQ);
        this.state.DQ = (this.state.Du & this.state.DQ);
        this.state.EU = (this.state.n & ~this.state.EU);
        this.state.EU = (this.state.ET ^ this.state.EU);
        // EU's first value, built from n & ~EU and ET, is used only here, folded into Eb, before
        // EU is rebuilt from n & ~EQ and EH.
        this.state.Eb = (this.state.EU ^ this.state.Eb);
        this.state.EU = (this.state.n & ~this.state.EQ);
        this.state.EU = (this.state.EH ^ this.state.EU);
        // The rebuilt EU becomes L & ~EU and is then mixed with DN. It is read twice more, masked
        // by ~Du here and again in the Du & ~EU step, and both reads see Du's entry value because
        // Du changes only after the DX chain.
        this.state.EU = (this.state.L & ~this.state.EU);
        this.state.EU = (this.state.DN ^ this.state.EU);
        this.state.DN = (this.state.EU & ~this.state.Du);
        this.state.DN = (this.state.Eb ^ this.state.DN);
        // Dn folds the selected term into its own value. DN is then reused twice as scratch: first
        // as Dn ^ g to update DX, then as Dn | g for the Df mask below.
        this.state.Dn = (this.state.DN ^ this.state.Dn);
        this.state.DN = (this.state.Dn ^ this.state.g);
        this.state.DX = (this.state.DN ^ this.state.DX);
        this.state.DN = (this.state.Dn | this.state.g);
        // EH = DF ^ (CW & ~(Df & ~DN)). For Df = 1100, DN = 1010 and CW = 1111, Df & ~DN = 0100
        // and the masked term is 1011 before the XOR with DF.
        this.state.EH = (this.state.Df & ~this.state.DN);
        this.state.EH = (this.state.CW & ~this.state.EH);
        this.state.EH = (this.state.DF ^ this.state.EH);
        this.state.ET = (this.state.Dn ^ this.state.Df);
        // DS = g & ~Dn is the base for DM, DH, EN and EP, each of which combines it with CW, Dv or
        // Df.
        this.state.DS = (this.state.g & ~this.state.Dn);
        this.state.DM = (this.state.DS & ~this.state.CW);
        this.state.DM = (this.state.Dv & this.state.DM);
        this.state.DH = (this.state.DS ^ this.state.DH);
        this.state.EN = (this.state.Df & this.state.DS);
        this.state.EP = (this.state.Df & ~this.state.DS);
        // bp folds in EP (Df with DS's bits cleared) and its own old value, becomes Dv & ~bp, and
        // then mixes in EH.
        this.state.bp = (this.state.EP ^ this.state.bp);
        this.state.bp = (this.state.Dv & ~this.state.bp);
        this.state.bp = (this.state.EH ^ this.state.bp);
        // EH and DS both receive Df & DS, because DS on the right still holds g & ~Dn. EH
        // continues as scratch, while DS keeps the copy for its later XOR with DN.
        this.state.EH = (this.state.Df & this.state.DS);
        this.state.DS = (this.state.Df & this.state.DS);
        // EP = Dn & g is XORed into EH and then ANDed with Df twice. EP is not written between the
        // DW and EP steps that take Df & EP, so both start from the same value.
        this.state.EP = (this.state.Dn & this.state.g);
        this.state.EH = (this.state.EP ^ this.state.EH);
        this.state.EH = (this.state.EH & ~this.state.CW);
        this.state.DW = (this.state.Df & this.state.EP);
        this.state.DW = (this.state.DN ^ this.state.DW);
        this.state.DW = (this.state.CW | this.state.DW);
        this.state.DW = (this.state.DF ^ this.state.DW);
        // EP then takes Dn, CW, EO's entry value and a final Dv & ~EP. EO is overwritten just
        // below, so this is the only read of EO's entry value.
        this.state.EP = (this.state.Df & this.state.EP);
        this.state.EP = (this.state.Dn ^ this.state.EP);
        this.state.EP = (this.state.CW | this.state.EP);
        this.state.EP = (this.state.EO ^ this.state.EP);
        this.state.EP = (this.state.Dv & ~this.state.EP);
        this.state.Eq = (this.state.Dn ^ this.state.Eq);
        // EO and DF both start from Eq & ~CW with the just-updated Eq; EO is then narrowed by Dv,
        // and DF is later combined with EN and DW.
        this.state.EO = (this.state.Eq & ~this.state.CW);
        this.state.EO = (this.state.Dv & this.state.EO);
        this.state.DF = (this.state.Eq & ~this.state.CW);
        // DN = Dn & ~g and Ek = g | DN. Ek equals g | Dn because the bits removed from Dn are
        // exactly those already set in g: Dn = 0110 and g = 0011 give DN = 0100 and Ek = 0111.
        this.state.DN = (this.state.Dn & ~this.state.g);
        this.state.Ek = (this.state.g | this.state.DN);
        this.state.EN = (this.state.Ek ^ this.state.EN);
        this.state.DF = (this.state.EN ^ this.state.DF);
        this.state.DF = (this.state.Dv & this.state.DF);
        this.state.DF = (this.state.DW ^ this.state.DF);
        this.state.DW = (this.state.Ek & ~this.state.CW);
        this.state.DW = (this.state.ET ^ this.state.DW);
        this.state.EP = (this.state.DW ^ this.state.EP);
        // DO folds Ek into its old value, becomes Dv & ~DO, is mixed with DH, and becomes CZ &
        // ~DO. It waits until the Eq chain is XORed into it just before x is updated.
        this.state.DO = (this.state.Ek ^ this.state.DO);
        this.state.DO = (this.state.Dv & ~this.state.DO);
        this.state.DO = (this.state.DH ^ this.state.DO);
        this.state.DO = (this.state.CZ & ~this.state.DO);
        // Ek is reused only after EN, DW and DO have read its g | Dn value; it now becomes ET ^
        // (CW & Df & (g | Dn)).
        this.state.Ek = (this.state.Df & this.state.Ek);
        this.state.Ek = (this.state.CW & this.state.Ek);
        this.state.Ek = (this.state.ET ^ this.state.Ek);
        this.state.DM = (this.state.Ek ^ this.state.DM);
        this.state.DM = (this.state.CZ & this.state.DM);
        this.state.DM = (this.state.bp ^ this.state.DM);
        // f is assigned only here and then serves as the selector for the pair terms with Dm and D
        // that the later v and De groups read.
        this.state.f = (this.state.DM ^ this.state.f);
        this.state.DM = (this.state.Dm & ~this.state.f);
        this.state.bp = (this.state.f | this.state.Dm);
        // Ek = (f | Dm) & ~f reduces to Dm & ~f, the value DM holds. With f = 1010 and Dm = 0110,
        // bp = 1110, and Ek and DM are both 0100.
        this.state.Ek = (this.state.bp & ~this.state.f);
        this.state.ET = (this.state.Dm ^ this.state.f);
        this.state.DH = (this.state.Dm & this.state.f);
        // DH = Dm & f, so DW = f & ~DH is f & ~Dm. With f = 1010 and Dm = 0110, DH = 0010 and DW =
        // 1000.
        this.state.DW = (this.state.f & ~this.state.DH);
        this.state.EN = (this.state.D & ~this.state.f);
        this.state.DK = (this.state.f | this.state.D);
        this.state.DA = (this.state.D & ~this.state.f);
        // Ec = Df & ~DN, with DN = Dn & ~g, feeds EH. EH is folded into Ed's old value, Ed becomes
        // CZ & ~Ed, and after mixing with EP it updates r.
        this.state.Ec = (this.state.Df & ~this.state.DN);
        this.state.EH = (this.state.Ec ^ this.state.EH);
        this.state.Ed = (this.state.EH ^ this.state.Ed);
        this.state.Ed = (this.state.CZ & ~this.state.Ed);
        this.state.Ed = (this.state.EP ^ this.state.Ed);
        this.state.r = (this.state.Ed ^ this.state.r);
        // DS, still Df & g & ~Dn, is mixed with DN, masked by CW and XORed with Eq before joining
        // EO. The EO chain ends by updating d, which the next three steps split by CY.
        this.state.DS = (this.state.DN ^ this.state.DS);
        this.state.DS = (this.state.CW & this.state.DS);
        this.state.DS = (this.state.Eq ^ this.state.DS);
        this.state.EO = (this.state.DS ^ this.state.EO);
        this.state.EO = (this.state.CZ & ~this.state.EO);
        this.state.EO = (this.state.DF ^ this.state.EO);
        this.state.d = (this.state.EO ^ this.state.d);
        // EO and DF both receive d & ~CY, and DS receives d & CY; the three diverge later through
        // different XORs.
        this.state.EO = (this.state.d & ~this.state.CY);
        this.state.DF = (this.state.d & ~this.state.CY);
        this.state.DS = (this.state.d & this.state.CY);
        // Eq = DN ^ (Df & DN) is DN & ~Df. It is then masked by CW, becomes Dv & ~Eq, and is mixed
        // with DX before joining DO to update x.
        this.state.Eq = (this.state.Df & this.state.DN);
        this.state.Eq = (this.state.DN ^ this.state.Eq);
        this.state.Eq = (this.state.CW & this.state.Eq);
        this.state.Eq = (this.state.Dv & ~this.state.Eq);
        this.state.Eq = (this.state.DX ^ this.state.Eq);
        this.state.DO = (this.state.Eq ^ this.state.DO);
        this.state.x = (this.state.DO ^ this.state.x);
        // This step reads Du's entry value together with the rebuilt EU. The result, mixed with
        // Eb, updates Dx, which most of the following steps use as a selector.
        this.state.EU = (this.state.Du & ~this.state.EU);
        this.state.EU = (this.state.Eb ^ this.state.EU);
        this.state.Dx = (this.state.EU ^ this.state.Dx);
        this.state.EU = (this.state.sX & this.state.Dx);
        this.state.Eb = (this.state.Dp & ~this.state.Dx);
        this.state.DO = (this.state.sX & this.state.Eb);
        this.state.DO = (this.state.DO & ~this.state.sP);
        // ER and bs fold in their old values masked by ~Dx and by Dx, then XOR with DP before DP
        // is overwritten with Dp ^ Dx. Reordering would give them the new DP.
        this.state.ER = (this.state.ER & ~this.state.Dx);
        this.state.ER = (this.state.DP ^ this.state.ER);
        this.state.bs = (this.state.bs & this.state.Dx);
        this.state.bs = (this.state.DP ^ this.state.bs);
        this.state.DP = (this.state.Dp ^ this.state.Dx);
        this.state.Eo = (this.state.DP ^ this.state.Eo);
        this.state.Eq = (this.state.sP & ~this.state.Eo);
        // DX, DN and Ed all receive sX & DP, where DP is Dp ^ Dx; each then runs its own chain.
        this.state.DX = (this.state.sX & this.state.DP);
        this.state.DN = (this.state.sX & this.state.DP);
        this.state.Ed = (this.state.sX & this.state.DP);
        this.state.Ed = (this.state.Eb ^ this.state.Ed);
        this.state.Ed = (this.state.Ed & this.state.sP);
        this.state.Ed = (this.state.Eh ^ this.state.Ed);
        this.state.Ed = (this.state.a & ~this.state.Ed);
        // DP = Dp ^ (sX & ~(Dp ^ Dx)) picks per bit Dp where sX is 0 and ~Dx where sX is 1. For Dp
        // = 1100, Dx = 1010 and sX = 0110: Dp ^ Dx = 0110, sX & 1001 = 0000 and DP = 1100. Bits 3
        // and 0 match Dp, and bits 2 and 1 match ~Dx = 0101.
        this.state.DP = (this.state.sX & ~this.state.DP);
        this.state.DP = (this.state.Dp ^ this.state.DP);
        this.state.Eq = (this.state.DP ^ this.state.Eq);
        // Eh = Dx ^ (sX & ~Dx) equals Dx | sX, because the two operands share no set bits: Dx =
        // 1010 and sX = 0110 give 0100 and then 1110.
        this.state.Eh = (this.state.sX & ~this.state.Dx);
        this.state.Eh = (this.state.Dx ^ this.state.Eh);
        // DT and Ee fold in their old values selected by Dx. Ee is then masked by a and mixed with
        // bs before updating xt.
        this.state.DT = (this.state.Dx & ~this.state.DT);
        this.state.DT = (this.state.DU ^ this.state.DT);
        this.state.Ee = (this.state.Dx & ~this.state.Ee);
        this.state.Ee = (this.state.DY ^ this.state.Ee);
        this.state.Ee = (this.state.a & this.state.Ee);
        this.state.Ee = (this.state.bs ^ this.state.Ee);
        this.state.xt = (this.state.Ee ^ this.state.xt);
        // Es follows a similar pattern with ER and updates CV. Es and ER are then rebuilt from the
        // new CV as CV | DW and CV | CY.
        this.state.Es = (this.state.Es & ~this.state.Dx);
        this.state.Es = (this.state.DY ^ this.state.Es);
        this.state.Es = (this.state.a & this.state.Es);
        this.state.Es = (this.state.ER ^ this.state.Es);
        this.state.CV = (this.state.Es ^ this.state.CV);
        this.state.Es = (this.state.CV | this.state.DW);
        this.state.ER = (this.state.CV | this.state.CY);
        // DY = Dx | Dp updates Em, which feeds both DV and the a-masked DO before Em is reused as
        // Eb ^ (sX & DY).
        this.state.DY = (this.state.Dx | this.state.Dp);
        this.state.Em = (this.state.DY ^ this.state.Em);
        this.state.DV = (this.state.Em ^ this.state.DV);
        this.state.DO = (this.state.Em ^ this.state.DO);
        this.state.DO = (this.state.a & this.state.DO);
        this.state.Em = (this.state.sX & this.state.DY);
        this.state.Em = (this.state.Eb ^ this.state.Em);
        this.state.Ee = (this.state.Em & this.state.sP);
        // DX, started as sX & DP, takes DY, sP, DP, a and Eq and is then cleared wherever Dh is
        // set. That Dh is its entry value, since Dh is rewritten only at the end of the De group.
        this.state.DX = (this.state.DY ^ this.state.DX);
        this.state.DX = (this.state.sP & ~this.state.DX);
        this.state.DX = (this.state.DP ^ this.state.DX);
        this.state.DX = (this.state.a & ~this.state.DX);
        this.state.DX = (this.state.Eq ^ this.state.DX);
        this.state.DX = (this.state.DX & ~this.state.Dh);
        // Eq = DY & ~Dx reduces to Dp & ~Dx. bs and DU both start from sX & ~Eq, then take
        // different sP masks.
        this.state.Eq = (this.state.DY & ~this.state.Dx);
        this.state.bs = (this.state.sX & ~this.state.Eq);
        this.state.bs = (this.state.sP & ~this.state.bs);
        this.state.DU = (this.state.sX & ~this.state.Eq);
        this.state.DU = (this.state.Eb ^ this.state.DU);
        this.state.DU = (this.state.DU & ~this.state.sP);
        this.state.DU = (this.state.Em ^ this.state.DU);
        this.state.DU = (this.state.a & ~this.state.DU);
        // DG folds in Eq and its old value, ORs in sP and XORs in Eo. Eo is overwritten on the
        // next step, so this is the last read of the earlier Eo.
        this.state.DG = (this.state.Eq ^ this.state.DG);
        this.state.DG = (this.state.sP | this.state.DG);
        this.state.DG = (this.state.Eo ^ this.state.DG);
        // Em and Eo both receive sX & Dx & ~Dp. Em is kept for a later XOR with Ec, while Eo runs
        // through sP, DP, a and DG.
        this.state.Eo = (this.state.Dx & ~this.state.Dp);
        this.state.Em = (this.state.sX & this.state.Eo);
        this.state.Eo = (this.state.sX & this.state.Eo);
        this.state.Eo = (this.state.Eq ^ this.state.Eo);
        this.state.Eo = (this.state.sP & ~this.state.Eo);
        this.state.Eo = (this.state.DP ^ this.state.Eo);
        this.state.Eo = (this.state.a & this.state.Eo);
        this.state.Eo = (this.state.DG ^ this.state.Eo);
        // The Eo chain is folded into DX and then into Du. Every earlier read of Du in the pass
        // saw its entry value; the De group reads this new Du.
        this.state.DX = (this.state.Eo ^ this.state.DX);
        this.state.Du = (this.state.DX ^ this.state.Du);
        // EK ends with an XOR of n, which here still holds its entry value.
        this.state.EK = (this.state.Dx & ~this.state.EK);
        this.state.EK = (this.state.Er ^ this.state.EK);
        this.state.EK = (this.state.a & ~this.state.EK);
        this.state.EK = (this.state.DT ^ this.state.EK);
        this.state.EK = (this.state.EK ^ this.state.n);
        // DE and Ey fold in their old values selected by Dx. DB is reused as sX & Dx only after DE
        // has read DB's entry value.
        this.state.DE = (this.state.DE & this.state.Dx);
        this.state.DE = (this.state.DB ^ this.state.DE);
        this.state.DE = (this.state.a & ~this.state.DE);
        this.state.DB = (this.state.sX & this.state.Dx);
        this.state.Ey = (this.state.Dx & ~this.state.Ey);
        this.state.Ey = (this.state.Ew ^ this.state.Ey);
        this.state.DE = (this.state.Ey ^ this.state.DE);
        // Dc is updated here, and the following steps combine it with Dk, H, DL, EM and the four
        // opening masks. EM and DL are each read several times before their own overwrites in this
        // run, so those overwrites must stay below their last reads.
        this.state.Dc = (this.state.DE ^ this.state.Dc);
        this.state.DE = (this.state.Dc | this.state.DL);
        this.state.DE = (this.state.Dk ^ this.state.DE);
        this.state.DR = (this.state.Dc | this.state.DR);
        this.state.DR = (this.state.EM ^ this.state.DR);
        this.state.Ey = (this.state.H & ~this.state.Dc);
        this.state.Ey = (this.state.Et ^ this.state.Ey);
        this.state.Ew = (this.state.Dc | this.state.Ea);
        this.state.Ew = (this.state.EM ^ this.state.Ew);
        this.state.DT = (this.state.EM & ~this.state.Dc);
        this.state.DT = (this.state.DD ^ this.state.DT);
        // DD = Dk ^ (Dc | Dk) reduces to Dc & ~Dk: Dc = 1100 and Dk = 1010 give 1110 and then
        // 0100.
        this.state.DD = (this.state.Dc | this.state.Dk);
        this.state.DD = (this.state.Dk ^ this.state.DD);
        this.state.Er = (this.state.DL & ~this.state.Dc);
        this.state.DX = (this.state.EM ^ this.state.Dc);
        // Eo, Eq and Eb all start as Dk & ~Dc, and Ey, DG and EM all start as H & ~Dc. Eq then
        // becomes Dk ^ (Dk & ~Dc), which is Dk & Dc.
        this.state.Eo = (this.state.Dk & ~this.state.Dc);
        this.state.Eo = (this.state.Et ^ this.state.Eo);
        this.state.Et = (this.state.Ea & ~this.state.Dc);
        this.state.DG = (this.state.H & ~this.state.Dc);
        this.state.DP = (this.state.Dc | this.state.EM);
        this.state.Eq = (this.state.Dk & ~this.state.Dc);
        this.state.Eq = (this.state.Dk ^ this.state.Eq);
        this.state.DL = (this.state.DL & ~this.state.Dc);
        this.state.DL = (this.state.EM ^ this.state.DL);
        this.state.EM = (this.state.H & ~this.state.Dc);
        this.state.EM = (this.state.Dk ^ this.state.EM);
        this.state.Eb = (this.state.Dk & ~this.state.Dc);
        this.state.EP = (this.state.Dc | this.state.H);
        // Ec = Dx & ~EH with EH = Dp & Dx is Dx & ~Dp: Dp = 1100 and Dx = 1010 give EH = 1000 and
        // Ec = 0010.
        this.state.EH = (this.state.Dp & this.state.Dx);
        this.state.Ec = (this.state.Dx & ~this.state.EH);
        this.state.EG = (this.state.Ec ^ this.state.EG);
        this.state.EG = (this.state.sP & ~this.state.EG);
        this.state.EG = (this.state.EU ^ this.state.EG);
        this.state.EG = (this.state.a & this.state.EG);
        // Em is still sX & Dx & ~Dp, so Ec ^ Em is Ec & ~sX. That term joins bs, and Em is reused
        // for the Dh-ORed chain that updates Dw.
        this.state.Em = (this.state.Ec ^ this.state.Em);
        this.state.bs = (this.state.Em ^ this.state.bs);
        this.state.bs = (this.state.a & ~this.state.bs);
        this.state.Em = (this.state.EH & this.state.sP);
        this.state.Em = (this.state.DN ^ this.state.Em);
        this.state.Em = (this.state.a & this.state.Em);
        this.state.Em = (this.state.DV ^ this.state.Em);
        this.state.Em = (this.state.Dh | this.state.Em);
        this.state.DB = (this.state.EH ^ this.state.DB);
        this.state.DB = (this.state.sP | this.state.DB);
        // DV = EH ^ sX is read as is for DB and again, after an in-place XOR with sP, for DO.
        this.state.DV = (this.state.EH ^ this.state.sX);
        this.state.DB = (this.state.DV ^ this.state.DB);
        this.state.Ed = (this.state.DB ^ this.state.Ed);
        this.state.Ed = (this.state.Dh | this.state.Ed);
        this.state.DV = (this.state.DV ^ this.state.sP);
        this.state.DO = (this.state.DV ^ this.state.DO);
        this.state.Em = (this.state.DO ^ this.state.Em);
        this.state.Dw = (this.state.Em ^ this.state.Dw);
        // EH is narrowed to sX & Dp & Dx only after the sP-masked Em has read it. The combined
        // result updates DU and Ed, and through Ed it updates xc.
        this.state.Em = (this.state.EH & ~this.state.sP);
        this.state.EH = (this.state.sX & this.state.EH);
        this.state.EH = (this.state.DY ^ this.state.EH);
        this.state.Em = (this.state.EH ^ this.state.Em);
        this.state.DU = (this.state.Em ^ this.state.DU);
        this.state.Ed = (this.state.DU ^ this.state.Ed);
        this.state.xc = (this.state.Ed ^ this.state.xc);
        this.state.Ee = (this.state.EH ^ this.state.Ee);
        this.state.bs = (this.state.Ee ^ this.state.bs);
        // Ee is rebuilt from sP & ~Dx and Eh, which is still Dx | sX. It joins EG, is cleared
        // where Dh is set, is mixed with bs and updates j.
        this.state.Ee = (this.state.sP & ~this.state.Dx);
        this.state.Ee = (this.state.Eh ^ this.state.Ee);
        this.state.EG = (this.state.Ee ^ this.state.EG);
        this.state.EG = (this.state.EG & ~this.state.Dh);
        this.state.EG = (this.state.bs ^ this.state.EG);
        this.state.j = (this.state.EG ^ this.state.j);
        // EG and Ee both hold r | j with the new j, and bs holds j & ~r; all three are combined
        // with b or z later in the pass.
        this.state.EG = (this.state.r | this.state.j);
        this.state.bs = (this.state.j & ~this.state.r);
        this.state.Ee = (this.state.r | this.state.j);
        // ES's old value, selected by n and mixed with EQ, L and EI, joins DQ, which updates CX.
        this.state.ES = (this.state.n & this.state.ES);
        this.state.ES = (this.state.EQ ^ this.state.ES);
        this.state.ES = (this.state.L & ~this.state.ES);
        this.state.ES = (this.state.EI ^ this.state.ES);
        this.state.DQ = (this.state.ES ^ this.state.DQ);
        this.state.CX = (this.state.DQ ^ this.state.CX);
        // n, EI, EQ and Eh are rebuilt from DQ = CX ^ nh, so they must follow CX's update; n loses
        // its entry value here.
        this.state.DQ = (this.state.CX ^ this.state.nh);
        this.state.EI = (this.state.Dr & this.state.DQ);
        this.state.EQ = (this.state.DQ | this.state.c);
        // n = DQ ^ (Dr & ~DQ) equals DQ | Dr, and then c's bits are cleared. DQ = 0110, Dr = 1010
        // and c = 0001 give 1000, 1110 and finally 1110.
        this.state.n = (this.state.Dr & ~this.state.DQ);
        this.state.n = (this.state.DQ ^ this.state.n);
        this.state.n = (this.state.n & ~this.state.c);
        this.state.Eh = (this.state.Dr & this.state.DQ);
        this.state.Eh = (this.state.nh ^ this.state.Eh);
        this.state.Eh = (this.state.Eh & this.state.A);
        // DQ becomes DQ ^ Dr only after EI, EQ, n and Eh have read the plain CX ^ nh value.
        this.state.DQ = (this.state.DQ ^ this.state.Dr);
        this.state.EH = (this.state.nh & ~this.state.CX);
        this.state.Ed = (this.state.Dr & this.state.EH);
        this.state.Ed = (this.state.nh ^ this.state.Ed);
        this.state.Ed = (this.state.c | this.state.Ed);
        this.state.DU = (this.state.Dr & this.state.EH);
        this.state.DU = (this.state.DU & ~this.state.c);
        this.state.EI = (this.state.EH ^ this.state.EI);
        this.state.EI = (this.state.EI & ~this.state.c);
        this.state.EH = (this.state.CX & ~this.state.nh);
        this.state.Em = (this.state.Dr & this.state.EH);
        this.state.DY = (this.state.c & this.state.Em);
        this.state.DY = (this.state.Em ^ this.state.DY);
        this.state.DY = (this.state.A & ~this.state.DY);
        this.state.DU = (this.state.Em ^ this.state.DU);
        this.state.DU = (this.state.DU & this.state.A);
        // DO and EH both receive Dr & CX & ~nh, the value Em already holds.
        this.state.DO = (this.state.Dr & this.state.EH);
        this.state.EH = (this.state.Dr & this.state.EH);
        this.state.DV = (this.state.Dr & ~this.state.CX);
        // DB = CX | nh is split by Dr into Dr & DB, folded into Ed, and Dr & ~DB, kept in DN. Ec =
        // DB & ~nh then reduces to CX & ~nh.
        this.state.DB = (this.state.CX | this.state.nh);
        this.state.DN = (this.state.Dr & this.state.DB);
        this.state.Ed = (this.state.DN ^ this.state.Ed);
        this.state.DN = (this.state.Dr & ~this.state.DB);
        this.state.Ec = (this.state.c | this.state.DN);
        this.state.Ec = (this.state.DQ ^ this.state.Ec);
        this.state.DU = (this.state.Ec ^ this.state.DU);
        this.state.Ec = (this.state.DB & ~this.state.nh);
        this.state.DO = (this.state.Ec ^ this.state.DO);
        this.state.EI = (this.state.DO ^ this.state.EI);
        this.state.EI = (this.state.A & ~this.state.EI);
        this.state.EI = (this.state.Ed ^ this.state.EI);
        this.state.DV = (this.state.Ec ^ this.state.DV);
        this.state.DV = (this.state.c & ~this.state.DV);
        // EY folds in its old value selected by CX, mixes with EW and updates v, which the
        // following steps pair with D and f.
        this.state.EY = (this.state.CX & this.state.EY);
        this.state.EY = (this.state.EW ^ this.state.EY);
        this.state.v = (this.state.EY ^ this.state.v);
        // EY = v & ~D, EW = EY & ~f, then EY ^= f. With v = 1100, D = 1010 and f = 0110, EY =
        // 0100, EW = 0000, and EY becomes 0010.
        this.state.EY = (this.state.v & ~this.state.D);
        this.state.EW = (this.state.EY & ~this.state.f);
        this.state.EY = (this.state.EY ^ this.state.f);
        this.state.Ed = (this.state.D & this.state.v);
        this.state.DO = (this.state.v & ~this.state.Ed);
        this.state.EN = (this.state.DO ^ this.state.EN);
        this.state.DO = (this.state.Ed ^ this.state.f);
        // Ed holds D & v, and EU = Ed ^ (Ed & ~f) reduces to Ed & f: Ed = 1100 and f = 1010 give
        // 0100 and then 1000.
        this.state.EU = (this.state.Ed & ~this.state.f);
        this.state.EU = (this.state.Ed ^ this.state.EU);
        this.state.Ed = (this.state.f | this.state.v);
        this.state.Ed = (this.state.D ^ this.state.Ed);
        this.state.EA = (this.state.D & ~this.state.v);
        this.state.EW = (this.state.EA ^ this.state.EW);
        // EA = v ^ (v & ~f) reduces to v & f, the same pattern as the EU step above.
        this.state.EA = (this.state.v & ~this.state.f);
        this.state.EA = (this.state.v ^ this.state.EA);
        this.state.Ep = (this.state.D ^ this.state.v);
        this.state.Ex = (this.state.Ep & ~this.state.f);
        this.state.Ev = (this.state.v | this.state.D);
        this.state.DK = (this.state.Ev ^ this.state.DK);
        this.state.Ez = (this.state.Ev & ~this.state.f);
        this.state.Ez = (this.state.v ^ this.state.Ez);
        this.state.Ex = (this.state.Ev ^ this.state.Ex);
        this.state.Ev = (this.state.f | this.state.v);
        this.state.EL = (this.state.f | this.state.v);
        this.state.EL = (this.state.Ep ^ this.state.EL);
        // Ep = CX ^ (Dr & ~CX) equals CX | Dr, because the two operands share no set bits: CX =
        // 1100 and Dr = 1010 give 0010 and then 1110.
        this.state.Ep = (this.state.Dr & ~this.state.CX);
        this.state.Ep = (this.state.CX ^ this.state.Ep);
        this.state.DV = (this.state.Ep ^ this.state.DV);
        // Eu = Ep ^ (c & Ep) leaves Ep & ~c. Ep is then ORed with c and runs through DN, A, DV,
        // s's entry value and EI to update z.
        this.state.Eu = (this.state.c & this.state.Ep);
        this.state.Eu = (this.state.Ep ^ this.state.Eu);
        this.state.Ep = (this.state.Ep | this.state.c);
        this.state.Ep = (this.state.DN ^ this.state.Ep);
        this.state.Ep = (this.state.A & ~this.state.Ep);
        this.state.Ep = (this.state.DV ^ this.state.Ep);
        this.state.Ep = (this.state.s & this.state.Ep);
        this.state.Ep = (this.state.EI ^ this.state.Ep);
        this.state.z = (this.state.Ep ^ this.state.z);
        this.state.Ee = (this.state.z | this.state.Ee);
        // DC folds in its old value selected by CX, mixes with EF and updates h, which the
        // following masks pair with D, Do and Dw.
        this.state.DC = (this.state.CX & ~this.state.DC);
        this.state.DC = (this.state.EF ^ this.state.DC);
        this.state.h = (this.state.DC ^ this.state.h);
        // EF = DC ^ (DC & ~Do) reduces to D & h & Do. Ep and EI both receive Do | h, and DV is
        // reused first as D & ~h and then as D & h.
        this.state.DC = (this.state.D & this.state.h);
        this.state.EF = (this.state.DC & ~this.state.Do);
        this.state.EF = (this.state.DC ^ this.state.EF);
        this.state.DC = (this.state.Dw & this.state.h);
        this.state.Ep = (this.state.Do | this.state.h);
        this.state.EI = (this.state.Do | this.state.h);
        this.state.DV = (this.state.D & ~this.state.h);
        this.state.Ep = (this.state.DV ^ this.state.Ep);
        this.state.DV = (this.state.D & this.state.h);
        this.state.DN = (this.state.h & ~this.state.Do);
        // EV = Dr & ~CX is read by Ej before it is narrowed by ~c. Both chains pass through an s
        // mask that still uses s's entry value.
        this.state.EV = (this.state.Dr & ~this.state.CX);
        this.state.Ej = (this.state.c & ~this.state.EV);
        this.state.Ej = (this.state.CX ^ this.state.Ej);
        this.state.Ej = (this.state.A & this.state.Ej);
        this.state.Ej = (this.state.Eu ^ this.state.Ej);
        this.state.Ej = (this.state.s & ~this.state.Ej);
        this.state.EV = (this.state.EV & ~this.state.c);
        this.state.EV = (this.state.Em ^ this.state.EV);
        this.state.EV = (this.state.A & ~this.state.EV);
        this.state.EV = (this.state.n ^ this.state.EV);
        this.state.EV = (this.state.s & this.state.EV);
        this.state.EV = (this.state.DU ^ this.state.EV);
        // Da is updated from the EV chain. EV is then reused as Dq ^ Da, and DU as that value with
        // Dy's bits cleared.
        this.state.Da = (this.state.EV ^ this.state.Da);
        this.state.EV = (this.state.Dq ^ this.state.Da);
        this.state.DU = (this.state.EV & ~this.state.Dy);
        // n is reused as Dw & Da after its last read in the EV chain; it is later combined with EX
        // and, once xI is known, with xI.
        this.state.n = (this.state.Dw & this.state.Da);
        this.state.Em = (this.state.h ^ this.state.Da);
        this.state.Eu = (this.state.Em ^ this.state.Dw);
        this.state.Ei = (this.state.Dw & ~this.state.Em);
        this.state.Ei = (this.state.h ^ this.state.Ei);
        this.state.EB = (this.state.Da | this.state.Dq);
        this.state.EZ = (this.state.Dy | this.state.Da);
        this.state.EX = (this.state.Da & ~this.state.h);
        this.state.n = (this.state.EX ^ this.state.n);
        this.state.El = (this.state.Dw & this.state.EX);
        this.state.El = (this.state.Da ^ this.state.El);
        this.state.bc = (this.state.Dw & ~this.state.EX);
        this.state.bc = (this.state.h ^ this.state.bc);
        this.state.bc = (this.state.x & this.state.bc);
        // Fa = Da & ~EX with EX = Da & ~h reduces to Da & h: Da = 1100 and h = 1010 give EX = 0100
        // and Fa = 1000.
        this.state.Fa = (this.state.Da & ~this.state.EX);
        this.state.Fb = (this.state.h & this.state.Da);
        this.state.Fb = (this.state.Dw & this.state.Fb);
        this.state.Fc = (this.state.h & ~this.state.Da);
        this.state.Fd = (this.state.Dw & ~this.state.Fc);
        this.state.Fd = (this.state.Em ^ this.state.Fd);
        this.state.Fe = (this.state.Dw & ~this.state.Fc);
        // Ff = Da | Fc equals Da | h. Fg and Ff both take Dw & Ff before Ff continues through EX
        // and x.
        this.state.Ff = (this.state.Da | this.state.Fc);
        this.state.Fg = (this.state.Dw & this.state.Ff);
        this.state.Ff = (this.state.Dw & this.state.Ff);
        this.state.Ff = (this.state.EX ^ this.state.Ff);
        this.state.Ff = (this.state.x & this.state.Ff);
        this.state.Fh = (this.state.Dw & this.state.Fc);
        this.state.Fh = (this.state.x & ~this.state.Fh);
        // Fi = Fc ^ (Dw & Fc) leaves Fc & ~Dw. Fj = Fc ^ (Dw & ~Fc) equals Fc | Dw, because those
        // two operands share no bits.
        this.state.Fi = (this.state.Dw & this.state.Fc);
        this.state.Fi = (this.state.Fc ^ this.state.Fi);
        this.state.Fi = (this.state.x & ~this.state.Fi);
        this.state.Fj = (this.state.Dw & ~this.state.Fc);
        this.state.Fj = (this.state.Fc ^ this.state.Fj);
        this.state.Fk = (this.state.Dw & this.state.Fc);
        this.state.Fk = (this.state.Em ^ this.state.Fk);
        // Em is reused for Fa ^ (Dw & Fc) while Fa is still Da & h. Fa is then rebuilt as Da ^ (Dw
        // & Da), which is Da & ~Dw, and masked by x.
        this.state.Em = (this.state.Dw & this.state.Fc);
        this.state.Em = (this.state.Fa ^ this.state.Em);
        this.state.Fa = (this.state.Dw & this.state.Da);
        this.state.Fa = (this.state.Da ^ this.state.Fa);
        this.state.Fa = (this.state.x & this.state.Fa);
        // Fl = Da ^ (Dw & ~(h | Da)) equals Da | (Dw & ~h). Da = 1000, h = 0100 and Dw = 0011 give
        // 1100, then 0011, then 1011.
        this.state.Fl = (this.state.h | this.state.Da);
        this.state.Fe = (this.state.Fl ^ this.state.Fe);
        this.state.Fl = (this.state.Dw & ~this.state.Fl);
        this.state.Fl = (this.state.Da ^ this.state.Fl);
        // DI folds in its old value selected by CX, mixes with Ef and updates Ds, which drives the
        // following run of terms with CY, CV and d.
        this.state.DI = (this.state.DI & this.state.CX);
        this.state.DI = (this.state.Ef ^ this.state.DI);
        this.state.Ds = (this.state.DI ^ this.state.Ds);
        this.state.DP = (this.state.Ds | this.state.DP);
        this.state.DP = (this.state.DL ^ this.state.DP);
        this.state.DI = (this.state.Ds & ~this.state.CY);
        // DI here is Ds & ~CY, so Ef = DI ^ (DI & ~CV) reduces to DI & CV; cc then ORs it with d.
        this.state.Ef = (this.state.DI & ~this.state.CV);
        this.state.Ef = (this.state.DI ^ this.state.Ef);
        this.state.cc = (this.state.Ef | this.state.d);
        this.state.DI = (this.state.CV | this.state.DI);
        this.state.DI = (this.state.Ds ^ this.state.DI);
        this.state.DI = (this.state.d & ~this.state.DI);
        // Eb (Dk & ~Dc) and DD (Dc & ~Dk) are each taken under Ds & ~X. Eb runs through DE and d,
        // DD through DL, and their XOR becomes Eb.
        this.state.Eb = (this.state.Ds & ~this.state.Eb);
        this.state.Eb = (this.state.DE ^ this.state.Eb);
        this.state.Eb = (this.state.d & this.state.Eb);
        this.state.DD = (this.state.Ds & ~this.state.DD);
        this.state.DD = (this.state.DL ^ this.state.DD);
        this.state.Eb = (this.state.DD ^ this.state.Eb);
        this.state.DE = (this.state.Ds & ~this.state.Dk);
        this.state.DE = (this.state.Ew ^ this.state.DE);
        this.state.DE = (this.state.DE ^ this.state.d);
        this.state.Fm = (this.state.EP & ~this.state.Ds);
        this.state.Fm = (this.state.DX ^ this.state.Fm);
        this.state.EP = (this.state.Ds & this.state.EP);
        this.state.EP = (this.state.Er ^ this.state.EP);
        this.state.Ey = (this.state.Ey & this.state.Ds);
        this.state.Ey = (this.state.Ea ^ this.state.Ey);
        this.state.Ey = (this.state.d | this.state.Ey);
        this.state.Ey = (this.state.Fm ^ this.state.Ey);
        this.state.DX = (this.state.Ds & this.state.DX);
        this.state.DX = (this.state.Et ^ this.state.DX);
        this.state.DX = (this.state.DX & ~this.state.d);
        this.state.Et = (this.state.Ds | this.state.d);
        this.state.Et = (this.state.Ef ^ this.state.Et);
        // EM, still Dk ^ (H & ~Dc), is masked by Ds, ORed with d, mixed with EP, ORed with z and
        // mixed with Eb, and the result updates CZ.
        this.state.EM = (this.state.EM & this.state.Ds);
        this.state.EM = (this.state.d | this.state.EM);
        this.state.EM = (this.state.EP ^ this.state.EM);
        this.state.EM = (this.state.z | this.state.EM);
        this.state.EM = (this.state.Eb ^ this.state.EM);
        this.state.CZ = (this.state.EM ^ this.state.CZ);
        // EM is reused as CY & Ds, and Eb, EP, Fm and Ef all take EM & ~CV. Fm is cleared where d
        // is set and XORed with Ef's DI & CV value before Ef is overwritten.
        this.state.EM = (this.state.CY & this.state.Ds);
        this.state.Eb = (this.state.EM & ~this.state.CV);
        this.state.EP = (this.state.EM & ~this.state.CV);
        this.state.Fm = (this.state.EM & ~this.state.CV);
        this.state.Fm = (this.state.Fm & ~this.state.d);
        this.state.Fm = (this.state.Ef ^ this.state.Fm);
        this.state.Ef = (this.state.EM & ~this.state.CV);
        this.state.Ea = (this.state.Ds ^ this.state.CY);
        this.state.Eb = (this.state.Ea ^ this.state.Eb);
        this.state.Eb = (this.state.d & this.state.Eb);
        this.state.Fn = (this.state.Ea & ~this.state.CV);
        this.state.Fo = (this.state.Ea ^ this.state.CV);
        this.state.DI = (this.state.Fo ^ this.state.DI);
        this.state.Fo = (this.state.Eq & this.state.Ds);
        this.state.Fo = (this.state.Er ^ this.state.Fo);
        this.state.Eq = (this.state.Eq & this.state.Ds);
        this.state.Eq = (this.state.DR ^ this.state.Eq);
        this.state.Eq = (this.state.Eq | this.state.d);
        this.state.Eq = (this.state.Fo ^ this.state.Eq);
        this.state.Eq = (this.state.Eq & ~this.state.z);
        // Fo = CY & ~Ds makes DR = CY & ~Fo reduce to CY & Ds, the value EM holds.
        this.state.Fo = (this.state.CY & ~this.state.Ds);
        this.state.DR = (this.state.CY & ~this.state.Fo);
        this.state.ER = (this.state.DR ^ this.state.ER);
        this.state.EP = (this.state.DR ^ this.state.EP);
        this.state.Er = (this.state.d & ~this.state.EP);
        this.state.EO = (this.state.EP ^ this.state.EO);
        // EP twice and then DR itself take CV | DR. DR is written only by the third of these, so
        // all three see the same DR.
        this.state.EP = (this.state.CV | this.state.DR);
        this.state.EP = (this.state.Ea ^ this.state.EP);
        this.state.Eb = (this.state.EP ^ this.state.Eb);
        this.state.EP = (this.state.CV | this.state.DR);
        this.state.EP = (this.state.CY ^ this.state.EP);
        this.state.EP = (this.state.d & ~this.state.EP);
        this.state.EP = (this.state.ER ^ this.state.EP);
        this.state.DR = (this.state.CV | this.state.DR);
        this.state.DR = (this.state.EM ^ this.state.DR);
        this.state.DS = (this.state.DR ^ this.state.DS);
        // EM is rebuilt as CY ^ (Fo & ~CV). ER and the d-masked EM branch off it before Fp is
        // XORed in.
        this.state.EM = (this.state.Fo & ~this.state.CV);
        this.state.EM = (this.state.CY ^ this.state.EM);
        this.state.ER = (this.state.d | this.state.EM);
        this.state.ER = (this.state.CY ^ this.state.ER);
        this.state.EM = (this.state.d & this.state.EM);
        // Fp first holds Fo ^ CV for DF's update, then is reused as Ea ^ (CV | Fo). Ea is rebuilt
        // as d & Fp ORed with xc's updated value.
        this.state.Fp = (this.state.Fo ^ this.state.CV);
        this.state.DF = (this.state.Fp ^ this.state.DF);
        this.state.Fp = (this.state.CV | this.state.Fo);
        this.state.Fp = (this.state.Ea ^ this.state.Fp);
        this.state.Ea = (this.state.d & this.state.Fp);
        this.state.Ea = (this.state.xc | this.state.Ea);
        this.state.EM = (this.state.Fp ^ this.state.EM);
        // DT runs through Ds, Ew, d and DD and joins Eq, which updates a. Every earlier a-masked
        // step in the pass read a's entry value.
        this.state.DT = (this.state.Ds | this.state.DT);
        this.state.DT = (this.state.Ew ^ this.state.DT);
        this.state.DT = (this.state.DT & ~this.state.d);
        this.state.DT = (this.state.DD ^ this.state.DT);
        this.state.Eq = (this.state.DT ^ this.state.Eq);
        this.state.a = (this.state.Eq ^ this.state.a);
        // Eq and Fo are reused from CV | Ds and Ds | CY. Fo feeds Ef, cc and Fn before it is
        // turned into d & ~Fo and mixed with Eq.
        this.state.Eq = (this.state.CV | this.state.Ds);
        this.state.Eq = (this.state.Fo ^ this.state.Eq);
        this.state.Fo = (this.state.Ds | this.state.CY);
        this.state.Ef = (this.state.Fo ^ this.state.Ef);
        this.state.Er = (this.state.Ef ^ this.state.Er);
        this.state.cc = (this.state.Fo ^ this.state.cc);
        this.state.Fn = (this.state.Fo ^ this.state.Fn);
        this.state.Fn = (this.state.d & ~this.state.Fn);
        this.state.Fn = (this.state.DR ^ this.state.Fn);
        this.state.Fo = (this.state.d & ~this.state.Fo);
        this.state.Fo = (this.state.Eq ^ this.state.Fo);
        // DG, still H & ~Dc, is masked by Ds and joins DX. After the z OR and the DE XOR, DX
        // updates CT, which the next call reads at its start.
        this.state.DG = (this.state.DG & this.state.Ds);
        this.state.DX = (this.state.DG ^ this.state.DX);
        this.state.DX = (this.state.z | this.state.DX);
        this.state.DX = (this.state.DE ^ this.state.DX);
        this.state.CT = (this.state.DX ^ this.state.CT);
        // The Eo chain ends by XORing in s's entry value. s is reused as scratch a few steps
        // below, so this XOR must stay above that reuse.
        this.state.Eo = (this.state.Eo & ~this.state.Ds);
        this.state.Eo = (this.state.DL ^ this.state.Eo);
        this.state.Eo = (this.state.Eo & ~this.state.d);
        this.state.Eo = (this.state.DP ^ this.state.Eo);
        this.state.Eo = (this.state.Eo & ~this.state.z);
        this.state.Eo = (this.state.Ey ^ this.state.Eo);
        this.state.Eo = (this.state.Eo ^ this.state.s);
        // Ey = nh & CX makes DP start as nh & ~CX, which is then narrowed through Dr, Ec, c and A.
        this.state.Ey = (this.state.nh & this.state.CX);
        this.state.DP = (this.state.nh & ~this.state.Ey);
        this.state.DP = (this.state.Dr & ~this.state.DP);
        this.state.DP = (this.state.Ec ^ this.state.DP);
        this.state.DP = (this.state.c & ~this.state.DP);
        this.state.DP = (this.state.A & ~this.state.DP);
        this.state.EH = (this.state.Ey ^ this.state.EH);
        this.state.EH = (this.state.c | this.state.EH);
        this.state.EH = (this.state.CX ^ this.state.EH);
        this.state.Eh = (this.state.EH ^ this.state.Eh);
        this.state.Eh = (this.state.s & ~this.state.Eh);
        // s's entry value was last read one step above, so s is free to become DQ ^ (c & ~(Dr &
        // ~(nh & CX))).
        this.state.s = (this.state.Dr & ~this.state.Ey);
        this.state.s = (this.state.c & ~this.state.s);
        this.state.s = (this.state.DQ ^ this.state.s);
        // The DP and Ej chains are folded into Dg, which the following masks pair with h, D and
        // Do.
        this.state.DP = (this.state.s ^ this.state.DP);
        this.state.Ej = (this.state.DP ^ this.state.Ej);
        this.state.Dg = (this.state.Ej ^ this.state.Dg);
        // Ej = h & ~Dg, and DP and DQ both receive D & Ej. DQ then updates DJ, which still holds D
        // & ~Do.
        this.state.Ej = (this.state.h & ~this.state.Dg);
        this.state.DP = (this.state.D & this.state.Ej);
        this.state.s = (this.state.D & ~this.state.Ej);
        this.state.s = (this.state.s & ~this.state.Do);
        this.state.DQ = (this.state.D & this.state.Ej);
        this.state.DJ = (this.state.DQ ^ this.state.DJ);
        // EH = h & ~Ej reduces to h & Dg. Ec, DN, DL and DX read it before it is narrowed to D &
        // ~EH.
        this.state.EH = (this.state.h & ~this.state.Ej);
        this.state.Ec = (this.state.D & ~this.state.EH);
        this.state.DN = (this.state.EH ^ this.state.DN);
        this.state.DL = (this.state.Do | this.state.EH);
        this.state.DL = (this.state.EH ^ this.state.DL);
        this.state.DX = (this.state.EH & ~this.state.Do);
        this.state.EH = (this.state.D & ~this.state.EH);
        this.state.DE = (this.state.D & ~this.state.Ej);
        this.state.DV = (this.state.Ej ^ this.state.DV);
        this.state.DG = (this.state.DV & ~this.state.Do);
        // Eq = Dg ^ h is read by EH, DR and the later Ew chain; DR ends with an XOR of Do.
        this.state.Eq = (this.state.Dg ^ this.state.h);
        this.state.EH = (this.state.Eq ^ this.state.EH);
        this.state.DX = (this.state.EH ^ this.state.DX);
        this.state.EH = (this.state.D & ~this.state.Eq);
        this.state.DR = (this.state.D & this.state.Dg);
        this.state.DR = (this.state.Eq ^ this.state.DR);
        this.state.DR = (this.state.DR ^ this.state.Do);
        // Ef = Dg & h gives DT and the later Ef the same value, D & Dg & h; Ec reads Ef before Ef
        // is narrowed.
        this.state.Ef = (this.state.Dg & this.state.h);
        this.state.DT = (this.state.D & this.state.Ef);
        this.state.Ec = (this.state.Ef ^ this.state.Ec);
        this.state.Ec = (this.state.Ec & ~this.state.Do);
        this.state.Ec = (this.state.DQ ^ this.state.Ec);
        this.state.Ef = (this.state.D & this.state.Ef);
        this.state.DQ = (this.state.h | this.state.Dg);
        this.state.DP = (this.state.DQ ^ this.state.DP);
        this.state.DT = (this.state.DQ ^ this.state.DT);
        this.state.DT = (this.state.Do & ~this.state.DT);
        this.state.DT = (this.state.DV ^ this.state.DT);
        this.state.DV = (this.state.D & ~this.state.DQ);
        // DD = Dg & ~h, and Ew takes D & DD twice, once for s's update and once for the Do-masked
        // Ew chain. DQ = h | DD equals h | Dg.
        this.state.DD = (this.state.Dg & ~this.state.h);
        this.state.Ew = (this.state.D & this.state.DD);
        this.state.Ew = (this.state.Eq ^ this.state.Ew);
        this.state.s = (this.state.Ew ^ this.state.s);
        this.state.Ew = (this.state.D & this.state.DD);
        this.state.Ew = (this.state.DQ ^ this.state.Ew);
        this.state.Ew = (this.state.Do & ~this.state.Ew);
        this.state.DQ = (this.state.h | this.state.DD);
        this.state.EH = (this.state.DQ ^ this.state.EH);
        this.state.DG = (this.state.EH ^ this.state.DG);
        this.state.DV = (this.state.DQ ^ this.state.DV);
        this.state.EH = (this.state.DV & ~this.state.Do);
        this.state.EH = (this.state.DP ^ this.state.EH);
        this.state.Ew = (this.state.DV ^ this.state.Ew);
        this.state.DE = (this.state.DQ ^ this.state.DE);
        this.state.DE = (this.state.DE & ~this.state.Do);
        this.state.DE = (this.state.Ef ^ this.state.DE);
        // DD = Ej ^ (D & ~DD) with DD still Dg & ~h. It joins EI, which has held Do | h since the
        // h group.
        this.state.DD = (this.state.D & ~this.state.DD);
        this.state.DD = (this.state.Ej ^ this.state.DD);
        this.state.EI = (this.state.DD ^ this.state.EI);
        // Ey = Dr & ~(nh & CX) takes DB, EQ, DY and Eh in turn, and the result updates De.
        this.state.Ey = (this.state.Dr & ~this.state.Ey);
        this.state.Ey = (this.state.DB ^ this.state.Ey);
        this.state.EQ = (this.state.Ey ^ this.state.EQ);
        this.state.DY = (this.state.EQ ^ this.state.DY);
        this.state.Eh = (this.state.DY ^ this.state.Eh);
        this.state.De = (this.state.Eh ^ this.state.De);
        // Eh and DY both start from De & DM, with DM still Dm & ~f. DY is then mixed with DW's
        // value from before DW absorbs De.
        this.state.Eh = (this.state.De & this.state.DM);
        this.state.Eh = (this.state.CV | this.state.Eh);
        this.state.DY = (this.state.De & this.state.DM);
        this.state.DY = (this.state.DW ^ this.state.DY);
        this.state.EQ = (this.state.De & ~this.state.bp);
        this.state.EQ = (this.state.EQ & ~this.state.CV);
        // Ey and DQ begin from De & f, Ej and DY from De & ET, and DB and the rebuilt DH from De &
        // ~DH. Each chain then takes its own CV and CY masks.
        this.state.Ey = (this.state.De & this.state.f);
        this.state.Ey = (this.state.Dm ^ this.state.Ey);
        this.state.Ey = (this.state.Ey & ~this.state.CV);
        this.state.DB = (this.state.De & ~this.state.DH);
        this.state.DB = (this.state.f ^ this.state.DB);
        this.state.Ej = (this.state.De & this.state.ET);
        this.state.Ej = (this.state.Ej & ~this.state.CV);
        this.state.Ej = (this.state.DY ^ this.state.Ej);
        this.state.Ej = (this.state.Ej | this.state.CY);
        this.state.DY = (this.state.De & this.state.ET);
        this.state.DY = (this.state.DW ^ this.state.DY);
        this.state.DY = (this.state.CV & ~this.state.DY);
        this.state.DH = (this.state.De & ~this.state.DH);
        this.state.DH = (this.state.DM ^ this.state.DH);
        this.state.Ef = (this.state.De & ~this.state.ET);
        this.state.Ek = (this.state.De & ~this.state.Ek);
        this.state.Ek = (this.state.f ^ this.state.Ek);
        this.state.Ek = (this.state.CV | this.state.Ek);
        this.state.Ek = (this.state.Dm ^ this.state.Ek);
        this.state.Ek = (this.state.Ek & ~this.state.CY);
        this.state.DQ = (this.state.De & this.state.f);
        this.state.DQ = (this.state.bp ^ this.state.DQ);
        this.state.DV = (this.state.CV & ~this.state.DQ);
        this.state.DQ = (this.state.CV & this.state.DQ);
        // DW absorbs De only after both DY chains above have read the old DW; DQ, DP and Eq read
        // the new value.
        this.state.DW = (this.state.DW ^ this.state.De);
        this.state.DQ = (this.state.DW ^ this.state.DQ);
        this.state.DP = (this.state.DW & ~this.state.CV);
        this.state.Eq = (this.state.CV | this.state.DW);
        this.state.Eq = (this.state.DB ^ this.state.Eq);
        // DB and the rebuilt bp both take De & bp, since bp is not written in between. DM is then
        // rebuilt from bp and joins DB.
        this.state.DB = (this.state.De & this.state.bp);
        this.state.Fp = (this.state.DB & ~this.state.CV);
        this.state.Fp = (this.state.Ef ^ this.state.Fp);
        this.state.Fp = (this.state.Du | this.state.Fp);
        this.state.DB = (this.state.DB & ~this.state.CV);
        this.state.DB = (this.state.Dm ^ this.state.DB);
        this.state.DB = (this.state.DB & ~this.state.CY);
        this.state.bp = (this.state.De & this.state.bp);
        this.state.bp = (this.state.DM ^ this.state.bp);
        this.state.DM = (this.state.bp & ~this.state.CV);
        this.state.DM = (this.state.DW ^ this.state.DM);
        this.state.DB = (this.state.DM ^ this.state.DB);
        // Eh is now bp ^ (CV | (De & DM)). It joins Ej and the Du-ORed Fp, and the result updates
        // u. Fp and Eh are then reused as CZ & ~u, and Ej as CZ & u.
        this.state.Eh = (this.state.bp ^ this.state.Eh);
        this.state.Ej = (this.state.Eh ^ this.state.Ej);
        this.state.Fp = (this.state.Ej ^ this.state.Fp);
        this.state.u = (this.state.Fp ^ this.state.u);
        this.state.Fp = (this.state.CZ & ~this.state.u);
        this.state.Ej = (this.state.CZ & this.state.u);
        this.state.Eh = (this.state.CZ & ~this.state.u);
        this.state.DY = (this.state.bp ^ this.state.DY);
        this.state.DY = (this.state.CY | this.state.DY);
        this.state.DY = (this.state.DQ ^ this.state.DY);
        this.state.DQ = (this.state.De & this.state.Dm);
        this.state.DQ = (this.state.f ^ this.state.DQ);
        this.state.Es = (this.state.DQ ^ this.state.Es);
        this.state.Ek = (this.state.Es ^ this.state.Ek);
        this.state.Es = (this.state.ET ^ this.state.De);
        this.state.DV = (this.state.Es ^ this.state.DV);
        this.state.DV = (this.state.DV & ~this.state.CY);
        this.state.DV = (this.state.EQ ^ this.state.DV);
        this.state.DV = (this.state.DV | this.state.Du);
        this.state.DV = (this.state.DB ^ this.state.DV);
        this.state.DV = (this.state.DV ^ this.state.Dr);
        // Ey takes Es, CY, Eq, Du and DY and updates g. The sX steps near the end read this new g.
        this.state.Ey = (this.state.Es ^ this.state.Ey);
        this.state.Ey = (this.state.Ey | this.state.CY);
        this.state.Ey = (this.state.Eq ^ this.state.Ey);
        this.state.Ey = (this.state.Ey & ~this.state.Du);
        this.state.Ey = (this.state.DY ^ this.state.Ey);
        this.state.g = (this.state.Ey ^ this.state.g);
        // DP takes De & ~f, ET, CY, DH, Du and Ek and updates Dh; the earlier Dh masks read Dh's
        // entry value.
        this.state.Ey = (this.state.De & ~this.state.f);
        this.state.Ey = (this.state.ET ^ this.state.Ey);
        this.state.DP = (this.state.Ey ^ this.state.DP);
        this.state.DP = (this.state.DP | this.state.CY);
        this.state.DP = (this.state.DH ^ this.state.DP);
        this.state.DP = (this.state.DP | this.state.Du);
        this.state.DP = (this.state.Ek ^ this.state.DP);
        this.state.Dh = (this.state.DP ^ this.state.Dh);
        // EC folds in its old value selected by CX, mixes with ED and updates Di, which later
        // masks EZ, Dz, DH and DU.
        this.state.EC = (this.state.CX & ~this.state.EC);
        this.state.EC = (this.state.ED ^ this.state.EC);
        this.state.Di = (this.state.EC ^ this.state.Di);
        // EJ folds ES into its own value and updates Dj, then is reused as Db ^ Dj, the base for
        // ES, EC and ED.
        this.state.EJ = (this.state.ES ^ this.state.EJ);
        this.state.Dj = (this.state.EJ ^ this.state.Dj);
        this.state.EJ = (this.state.Db ^ this.state.Dj);
        this.state.ES = (this.state.sR & this.state.EJ);
        this.state.ES = (this.state.c & this.state.ES);
        this.state.ES = (this.state.DZ ^ this.state.ES);
        this.state.EC = (this.state.sR & this.state.EJ);
        // ED = EJ ^ sR first updates Dz, then runs through c, Eg, y, Dj and Dr. Every y mask in
        // this group reads y's entry value.
        this.state.ED = (this.state.EJ ^ this.state.sR);
        this.state.Dz = (this.state.ED ^ this.state.Dz);
        this.state.ED = (this.state.c & ~this.state.ED);
        this.state.ED = (this.state.Eg ^ this.state.ED);
        this.state.ED = (this.state.ED & ~this.state.y);
        this.state.ED = (this.state.Dj ^ this.state.ED);
        this.state.ED = (this.state.ED & ~this.state.Dr);
        // EE folds in Dj and splits into DP (c & ~EE) and c & EE. DZ is reused as sR & ~Dj only
        // after DP has read its entry value.
        this.state.EE = (this.state.Dj ^ this.state.EE);
        this.state.DP = (this.state.c & ~this.state.EE);
        this.state.DP = (this.state.DZ ^ this.state.DP);
        this.state.DP = (this.state.DP & ~this.state.y);
        this.state.EE = (this.state.c & this.state.EE);
        this.state.DZ = (this.state.sR & ~this.state.Dj);
        // Ek = Db | Dj drives DH and DZ, then is reused as EJ ^ (sR & ~Ek) with c's bits cleared.
        this.state.Ek = (this.state.Db | this.state.Dj);
        this.state.DH = (this.state.sR & ~this.state.Ek);
        this.state.DH = (this.state.Dj ^ this.state.DH);
        this.state.DZ = (this.state.Ek ^ this.state.DZ);
        this.state.DZ = (this.state.c & ~this.state.DZ);
        this.state.Ek = (this.state.sR & ~this.state.Ek);
        this.state.Ek = (this.state.EJ ^ this.state.Ek);
        this.state.Ek = (this.state.Ek & ~this.state.c);
        // Ey = Dj & ~Db makes ET = Dj & ~Ey reduce to Dj & Db; DY and DH then build on Ey with sR,
        // c and y.
        this.state.Ey = (this.state.Dj & ~this.state.Db);
        this.state.ET = (this.state.Dj & ~this.state.Ey);
        this.state.DY = (this.state.sR & ~this.state.Ey);
        this.state.DY = (this.state.Db ^ this.state.DY);
        this.state.DY = (this.state.c & ~this.state.DY);
        this.state.DY = (this.state.DH ^ this.state.DY);
        this.state.DY = (this.state.DY & ~this.state.y);
        this.state.DH = (this.state.sR & this.state.Ey);
        this.state.DH = (this.state.Ey ^ this.state.DH);
        this.state.EE = (this.state.DH ^ this.state.EE);
        this.state.EE = (this.state.y | this.state.EE);
        this.state.En = (this.state.Ey ^ this.state.En);
        this.state.DZ = (this.state.En ^ this.state.DZ);
        this.state.DZ = (this.state.DZ & ~this.state.y);
        this.state.DZ = (this.state.ES ^ this.state.DZ);
        this.state.DZ = (this.state.DZ & ~this.state.Dr);
        // Ey = EJ ^ (sR & ~Ey) feeds EJ through c, Eg and y, and Ey itself is then narrowed to c &
        // Ey.
        this.state.Ey = (this.state.sR & ~this.state.Ey);
        this.state.Ey = (this.state.EJ ^ this.state.Ey);
        this.state.EJ = (this.state.c & ~this.state.Ey);
        this.state.EJ = (this.state.Eg ^ this.state.EJ);
        this.state.EJ = (this.state.y & ~this.state.EJ);
        this.state.Ey = (this.state.c & this.state.Ey);
        // Eg is reused as Db & ~Dj after its last read in the EJ step above. ES = Eg ^ (c & Eg)
        // reduces to Eg & ~c.
        this.state.Eg = (this.state.Db & ~this.state.Dj);
        this.state.ES = (this.state.c & this.state.Eg);
        this.state.ES = (this.state.Eg ^ this.state.ES);
        this.state.ES = (this.state.ES & ~this.state.y);
        // En = Dj | Eg equals Dj | Db. DH runs through sR, Eg, c, y and Dz, and together with DZ
        // it updates CU.
        this.state.En = (this.state.Dj | this.state.Eg);
        this.state.DH = (this.state.sR & this.state.En);
        this.state.DH = (this.state.Eg ^ this.state.DH);
        this.state.DH = (this.state.DH & ~this.state.c);
        this.state.DH = (this.state.y | this.state.DH);
        this.state.DH = (this.state.Dz ^ this.state.DH);
        this.state.DZ = (this.state.DH ^ this.state.DZ);
        this.state.CU = (this.state.DZ ^ this.state.CU);
        // CU now masks or widens seven terms from the Ds group (EP, ER, Eb, DS, EO, Fo and Et),
        // and these in turn update Df, y, Dd and sX.
        this.state.EP = (this.state.EP & ~this.state.CU);
        this.state.EP = (this.state.DI ^ this.state.EP);
        this.state.Ea = (this.state.EP ^ this.state.Ea);
        this.state.Df = (this.state.Ea ^ this.state.Df);
        this.state.ER = (this.state.CU | this.state.ER);
        this.state.ER = (this.state.EM ^ this.state.ER);
        this.state.Eb = (this.state.Eb & ~this.state.CU);
        this.state.Eb = (this.state.Er ^ this.state.Eb);
        this.state.DS = (this.state.CU | this.state.DS);
        this.state.DS = (this.state.DF ^ this.state.DS);
        this.state.EO = (this.state.EO & ~this.state.CU);
        this.state.EO = (this.state.Fn ^ this.state.EO);
        this.state.EO = (this.state.xc | this.state.EO);
        this.state.EO = (this.state.ER ^ this.state.EO);
        this.state.y = (this.state.EO ^ this.state.y);
        this.state.Fo = (this.state.CU | this.state.Fo);
        this.state.Fo = (this.state.cc ^ this.state.Fo);
        this.state.Fo = (this.state.Fo & ~this.state.xc);
        this.state.Fo = (this.state.DS ^ this.state.Fo);
        this.state.Dd = (this.state.Fo ^ this.state.Dd);
        // Et takes CU, Fm, xc and Eb and updates sX. Every earlier sX step read sX's entry value.
        this.state.Et = (this.state.CU | this.state.Et);
        this.state.Et = (this.state.Fm ^ this.state.Et);
        this.state.Et = (this.state.Et & ~this.state.xc);
        this.state.Et = (this.state.Eb ^ this.state.Et);
        this.state.sX = (this.state.Et ^ this.state.sX);
        // Et, Eb and Fm all receive g & sX, pairing the new g with the new sX. Fm then becomes sX
        // & ~g, and DS becomes sX ^ g ^ CT using CT's updated value.
        this.state.Et = (this.state.g & this.state.sX);
        this.state.Eb = (this.state.g & this.state.sX);
        this.state.Fm = (this.state.g & this.state.sX);
        this.state.Fm = (this.state.sX ^ this.state.Fm);
        this.state.Fo = (this.state.CT | this.state.sX);
        this.state.DS = (this.state.sX ^ this.state.g);
        this.state.DS = (this.state.DS ^ this.state.CT);
        // cc = Db ^ (sR & En) is XORed into Ek and Ey, which feed EE, DY, EJ and ED; ED then
        // updates xI.
        this.state.cc = (this.state.sR & this.state.En);
        this.state.cc = (this.state.Db ^ this.state.cc);
        this.state.Ek = (this.state.cc ^ this.state.Ek);
        this.state.EE = (this.state.Ek ^ this.state.EE);
        this.state.Ey = (this.state.cc ^ this.state.Ey);
        this.state.DY = (this.state.Ey ^ this.state.DY);
        this.state.EJ = (this.state.Ey ^ this.state.EJ);
        this.state.ED = (this.state.EJ ^ this.state.ED);
        this.state.xI = (this.state.ED ^ this.state.xI);
        // The Da, h and Dw terms built earlier are now combined with xI, x and xt to form n, El
        // and EX.
        this.state.n = (this.state.xI & this.state.n);
        this.state.n = (this.state.EX ^ this.state.n);
        this.state.n = (this.state.x & ~this.state.n);
        this.state.El = (this.state.El | this.state.xI);
        this.state.El = (this.state.Fj ^ this.state.El);
        this.state.EX = (this.state.Da | this.state.xI);
        this.state.EX = (this.state.Fj ^ this.state.EX);
        this.state.EX = (this.state.x & ~this.state.EX);
        this.state.EX = (this.state.El ^ this.state.EX);
        this.state.EX = (this.state.xt & this.state.EX);
        this.state.El = (this.state.xI & ~this.state.Em);
        this.state.El = (this.state.Fg ^ this.state.El);
        this.state.Fa = (this.state.El ^ this.state.Fa);
        this.state.Fa = (this.state.xt & this.state.Fa);
        this.state.El = (this.state.xI & ~this.state.DC);
        this.state.El = (this.state.Eu ^ this.state.El);
        this.state.DC = (this.state.xI & this.state.DC);
        this.state.DC = (this.state.Dw ^ this.state.DC);
        this.state.DC = (this.state.x & this.state.DC);
        this.state.DC = (this.state.El ^ this.state.DC);
        this.state.Em = (this.state.xI & this.state.Em);
        this.state.Em = (this.state.Fd ^ this.state.Em);
        this.state.Fh = (this.state.Em ^ this.state.Fh);
        this.state.Fa = (this.state.Fh ^ this.state.Fa);
        this.state.CW = (this.state.Fa ^ this.state.CW);
        // Fa = CW | u; Fh and Em take CZ & ~Fa, and Fd, El and ED take CZ & ~CW. ED then becomes
        // CW ^ ED, which equals CW | CZ.
        this.state.Fa = (this.state.CW | this.state.u);
        this.state.Fh = (this.state.CZ & ~this.state.Fa);
        this.state.Em = (this.state.CZ & ~this.state.Fa);
        this.state.Em = (this.state.u ^ this.state.Em);
        this.state.Fd = (this.state.CZ & ~this.state.CW);
        this.state.El = (this.state.CZ & ~this.state.CW);
        this.state.Eu = (this.state.CW & ~this.state.Df);
        this.state.Fg = (this.state.CZ & this.state.CW);
        this.state.ED = (this.state.CW & this.state.u);
        this.state.Fp = (this.state.ED ^ this.state.Fp);
        this.state.ED = (this.state.CZ & ~this.state.CW);
        this.state.ED = (this.state.CW ^ this.state.ED);
        this.state.EJ = (this.state.ED & ~this.state.Df);
        // Ey = u & ~CW. Fa is reused as Ey ^ CZ after cc has read CW | u, and Ey = u & ~Ey reduces
        // to u & CW before the CZ mask.
        this.state.Ey = (this.state.u & ~this.state.CW);
        this.state.cc = (this.state.CZ & ~this.state.Ey);
        this.state.cc = (this.state.Fa ^ this.state.cc);
        this.state.Fa = (this.state.Ey ^ this.state.CZ);
        this.state.Ey = (this.state.u & ~this.state.Ey);
        this.state.Ey = (this.state.CZ & ~this.state.Ey);
        this.state.Ek = (this.state.CW ^ this.state.u);
        this.state.Ej = (this.state.Ek ^ this.state.Ej);
        this.state.Ey = (this.state.Ek ^ this.state.Ey);
        this.state.Ek = (this.state.CZ & ~this.state.Ek);
        this.state.Ek = (this.state.u ^ this.state.Ek);
        // EO = CW & ~u makes Fn = u | EO equal to u | CW; ER and the rebuilt EO both take CZ & EO.
        this.state.EO = (this.state.CW & ~this.state.u);
        this.state.ER = (this.state.CZ & this.state.EO);
        this.state.ER = (this.state.CW ^ this.state.ER);
        this.state.Fn = (this.state.u | this.state.EO);
        this.state.Fh = (this.state.Fn ^ this.state.Fh);
        this.state.EO = (this.state.CZ & this.state.EO);
        this.state.EO = (this.state.u ^ this.state.EO);
        this.state.Eh = (this.state.CW ^ this.state.Eh);
        // Fj, still Fc | Dw, is taken as xI & ~Fj and joins Fi, which with DC updates sR. Every
        // earlier sR step read sR's entry value.
        this.state.Fj = (this.state.xI & ~this.state.Fj);
        this.state.Fi = (this.state.Fj ^ this.state.Fi);
        this.state.Fi = (this.state.xt & ~this.state.Fi);
        this.state.Fi = (this.state.DC ^ this.state.Fi);
        this.state.sR = (this.state.Fi ^ this.state.sR);
        // Fb and Fc follow the same xI & ~X pattern. The Fc chain, through n and EX, updates Dp,
        // and EX is reused as Dp & ~a with the new a.
        this.state.Fb = (this.state.xI & ~this.state.Fb);
        this.state.Fb = (this.state.Fl ^ this.state.Fb);
        this.state.Ff = (this.state.Fb ^ this.state.Ff);
        this.state.Fc = (this.state.xI & ~this.state.Fc);
        this.state.Fc = (this.state.Fk ^ this.state.Fc);
        this.state.n = (this.state.Fc ^ this.state.n);
        this.state.EX = (this.state.n ^ this.state.EX);
        this.state.Dp = (this.state.EX ^ this.state.Dp);
        this.state.EX = (this.state.Dp & ~this.state.a);
        // Ei, still from the Dw and Em terms, is taken under xI, mixed with Fe and bc, masked by
        // xt and folded into Dl.
        this.state.Ei = (this.state.xI & this.state.Ei);
        this.state.Ei = (this.state.Fe ^ this.state.Ei);
        this.state.bc = (this.state.Ei ^ this.state.bc);
        this.state.bc = (this.state.xt & ~this.state.bc);
        this.state.bc = (this.state.Ff ^ this.state.bc);
        this.state.Dl = (this.state.bc ^ this.state.Dl);
        // EC, unchanged since it took sR & EJ, folds in En, is masked by c and passes through ET,
        // ES, Dr and DY to update b, the selector for the closing steps.
        this.state.EC = (this.state.En ^ this.state.EC);
        this.state.EC = (this.state.c & this.state.EC);
        this.state.EC = (this.state.ET ^ this.state.EC);
        this.state.ES = (this.state.EC ^ this.state.ES);
        this.state.ES = (this.state.Dr | this.state.ES);
        this.state.ES = (this.state.DY ^ this.state.ES);
        this.state.b = (this.state.ES ^ this.state.b);
        this.state.ES = (this.state.Dq & ~this.state.b);
        this.state.DY = (this.state.ES ^ this.state.Da);
        this.state.EC = (this.state.ES & ~this.state.Da);
        this.state.bc = (this.state.j ^ this.state.b);
        // Ei = bc ^ (bc & ~r) reduces to bc & r, with bc = j ^ b; it joins Ee before being masked
        // by z.
        this.state.Ff = (this.state.r | this.state.bc);
        this.state.EG = (this.state.bc ^ this.state.EG);
        this.state.EG = (this.state.z & this.state.EG);
        this.state.Ei = (this.state.bc & ~this.state.r);
        this.state.Ei = (this.state.bc ^ this.state.Ei);
        this.state.Ee = (this.state.Ei ^ this.state.Ee);
        this.state.Ee = (this.state.Dy & ~this.state.Ee);
        this.state.Ei = (this.state.Ei & this.state.z);
        this.state.Fe = (this.state.bc ^ this.state.r);
        // EB folds b into its Da | Dq value and updates DU, then is reused as j & b, the base of
        // Ei, n, bs, Fk and Fb.
        this.state.EB = (this.state.b ^ this.state.EB);
        this.state.DU = (this.state.EB ^ this.state.DU);
        this.state.EB = (this.state.j & this.state.b);
        this.state.Ei = (this.state.EB ^ this.state.Ei);
        this.state.Ei = (this.state.Dy & this.state.Ei);
        this.state.n = (this.state.EB ^ this.state.r);
        this.state.n = (this.state.z | this.state.n);
        this.state.bs = (this.state.EB ^ this.state.bs);
        this.state.Fc = (this.state.bs & ~this.state.z);
        this.state.Fc = (this.state.Fc & this.state.Dy);
        this.state.bs = (this.state.z & ~this.state.bs);
        this.state.Fk = (this.state.b & ~this.state.EB);
        this.state.Fb = (this.state.EB & ~this.state.r);
        this.state.Fb = (this.state.j ^ this.state.Fb);
        this.state.Fl = (this.state.Da | this.state.b);
        this.state.Fl = (this.state.ES ^ this.state.Fl);
        this.state.Fl = (this.state.Dy & ~this.state.Fl);
        // Fi = b | Dq gives DC = Dq ^ (Da | Fi). Fi & ~Da is taken twice, once for Fj and once for
        // ES.
        this.state.Fi = (this.state.b | this.state.Dq);
        this.state.DC = (this.state.Da | this.state.Fi);
        this.state.DC = (this.state.Dq ^ this.state.DC);
        this.state.Fj = (this.state.Fi & ~this.state.Da);
        this.state.Fj = (this.state.ES ^ this.state.Fj);
        this.state.EC = (this.state.Fi ^ this.state.EC);
        this.state.ES = (this.state.Fi & ~this.state.Da);
        // Fn = Fi & ~Dq reduces to b & ~Dq, the same value Ea takes a few steps below; DF and Er
        // build on it with Dy and Da.
        this.state.Fn = (this.state.Fi & ~this.state.Dq);
        this.state.DF = (this.state.Dy | this.state.Fn);
        this.state.Er = (this.state.Da | this.state.Fn);
        this.state.Er = (this.state.Dy & ~this.state.Er);
        this.state.EM = (this.state.b & ~this.state.Da);
        this.state.Er = (this.state.EM ^ this.state.Er);
        this.state.Ea = (this.state.b & ~this.state.Dq);
        // Ea & ~Da is taken twice: first XORed with Fn to form DI and EZ, then stored in EP as is.
        // EZ is then cleared where Di is set.
        this.state.EP = (this.state.Ea & ~this.state.Da);
        this.state.EP = (this.state.Fn ^ this.state.EP);
        this.state.DI = (this.state.Dy | this.state.EP);
        this.state.EZ = (this.state.EP ^ this.state.EZ);
        this.state.EZ = (this.state.EZ & ~this.state.Di);
        this.state.EP = (this.state.Ea & ~this.state.Da);
        this.state.DZ = (this.state.r | this.state.b);
        this.state.DH = (this.state.Da | this.state.b);
        this.state.Dz = (this.state.DH & ~this.state.Dy);
        this.state.Dz = (this.state.EM ^ this.state.Dz);
        this.state.Dz = (this.state.Di | this.state.Dz);
        this.state.DH = (this.state.Dy | this.state.DH);
        this.state.DH = (this.state.EC ^ this.state.DH);
        this.state.DH = (this.state.Di | this.state.DH);
        this.state.DH = (this.state.DU ^ this.state.DH);
        // DU = b & ~j feeds Ff and EC, then is rebuilt from b & ~Da, Fn, Dy, DC and Di.
        this.state.DU = (this.state.b & ~this.state.j);
        this.state.Ff = (this.state.DU ^ this.state.Ff);
        this.state.Ff = (this.state.z & ~this.state.Ff);
        this.state.EC = (this.state.b & ~this.state.r);
        this.state.EC = (this.state.DU ^ this.state.EC);
        this.state.EC = (this.state.EC & this.state.z);
        this.state.EC = (this.state.EB ^ this.state.EC);
        this.state.Ei = (this.state.EC ^ this.state.Ei);
        this.state.Ei = (this.state.H & ~this.state.Ei);
        this.state.DU = (this.state.b & ~this.state.Da);
        this.state.DU = (this.state.Fn ^ this.state.DU);
        this.state.DU = (this.state.Dy | this.state.DU);
        this.state.DU = (this.state.DC ^ this.state.DU);
        this.state.DU = (this.state.DU & ~this.state.Di);
        // DC and Fn both take r | b. Fn is XORed with bc, joins Ff and n, and is then reused as b
        // & ~r.
        this.state.DC = (this.state.r | this.state.b);
        this.state.Fn = (this.state.r | this.state.b);
        this.state.Fn = (this.state.bc ^ this.state.Fn);
        this.state.Ff = (this.state.Fn ^ this.state.Ff);
        this.state.Ff = (this.state.Ff & ~this.state.Dy);
        this.state.Ff = (this.state.EC ^ this.state.Ff);
        this.state.Ff = (this.state.H & ~this.state.Ff);
        // n finishes as Fn ^ (z | (EB ^ r)) ^ Dy, using Fn's bc ^ (r | b) value from just above.
        this.state.n = (this.state.Fn ^ this.state.n);
        this.state.n = (this.state.n ^ this.state.Dy);
        this.state.Fn = (this.state.b & ~this.state.r);
        // EC = j | b is folded into DZ; DZ is then cleared where z is set, mixed with EB and
        // finally becomes Dy & ~DZ.
        this.state.EC = (this.state.j | this.state.b);
        this.state.DZ = (this.state.EC ^ this.state.DZ);
        this.state.DZ = (this.state.DZ & ~this.state.z);
        this.state.DZ = (this.state.EB ^ this.state.DZ);
        this.state.DZ = (this.state.Dy & ~this.state.DZ);
        // EB = (j | b) & ~b reduces to j & ~b: j = 1100 and b = 1010 give EC = 1110 and EB = 0100.
        this.state.EB = (this.state.EC & ~this.state.b);
    }
    
    /**
     * Forwards the state to the private constructor. The transform keeps no other field, so its
     * behaviour depends only on the CipherState passed in.
     */
    BitslicedTransform(final CipherState cipherState, final byte b) {
        this(cipherState);
    }
}
