/*
 * Runs a straight-line sequence of bitwise gates in place on the integral wire fields of one
 * shared CipherState. The constructor binds the state. Each call to process reads wires,
 * overwrites them with intermediate and final gate values, and returns nothing, so callers load
 * inputs into the state before the call and read outputs from it afterwards. No shifts or
 * arithmetic occur, so each bit position of the wires is an independent evaluation. Many wires are
 * read with their incoming value and then reused as scratch, so the order of statements decides
 * what each gate sees.
 */
package unnamed;

/**
 * Evaluates a fixed network of AND, OR, XOR and NOT gates over the wires held in the
 * shared state. The byte array arguments are not read.
 */
final class Permuter implements BlockTransform {
    /**
     * Holds every operand and result of the network. process keeps no values of its own, so all
     * intermediates land in this object and are visible to any other code holding the same
     * instance.
     */
    private final CipherState state;

    /**
     * Keeps a reference to the given state without copying it. A null argument is stored as is,
     * and process then throws NullPointerException at its first wire access.
     */
    Permuter(CipherState state) {
        this.state = state;
    }

    /**
     * Has no branches, loops or early exit, so each call executes the whole gate sequence once.
     * Several wires, such as wire3 and wire6, are read before the method overwrites them. Calling
     * it twice on the same state therefore feeds the first call's results into the second rather
     * than repeating it.
     */
    @Override
    public final void process(byte[] input, byte[] output) {
        // Together with the next three lines this builds wire1 = (((wire2 & wire3) ^ wire4) |
        // wire5) & ~wire6. In a lane with wire2=1, wire3=1, wire4=1, wire5=0 and wire6=0 the steps
        // give 1, then 1 ^ 1 = 0, then 0 | 0 = 0, then 0 & 1 = 0.
        state.wire1 = state.wire2 & state.wire3;
        state.wire1 = state.wire4 ^ state.wire1;
        state.wire1 = state.wire1 | state.wire5;
        state.wire1 = state.wire1 & ~state.wire6;
        // wire7 is scratch here. It becomes wire9 ^ (wire2 & ~wire8) and is XORed into the
        // incoming wire10, which is then XORed into wire1. wire10 therefore leaves this group as
        // its old value ^ wire9 ^ (wire2 & ~wire8).
        state.wire7 = state.wire2 & ~state.wire8;
        state.wire7 = state.wire9 ^ state.wire7;
        state.wire10 = state.wire7 ^ state.wire10;
        state.wire1 = state.wire10 ^ state.wire1;
        // Takes the incoming wire11 complemented, giving wire2 & ~wire11, and pushes it through
        // wire12 into wire13 and then into wire14. The incoming values of wire12, wire13 and
        // wire14 all shape the wire14 result.
        state.wire11 = state.wire2 & ~state.wire11;
        state.wire11 = state.wire12 ^ state.wire11;
        state.wire13 = state.wire11 ^ state.wire13;
        state.wire14 = state.wire13 ^ state.wire14;
        // wire13 is free again once wire14 has absorbed it. The mask wire2 & ~wire8 is recomputed
        // instead of taken from wire7, because wire7 was already XORed with wire9 above.
        state.wire13 = state.wire2 & ~state.wire8;
        state.wire13 = state.wire3 ^ state.wire13;
        state.wire15 = state.wire13 ^ state.wire15;
        state.wire16 = state.wire15 ^ state.wire16;
        // The AND-NOT with wire9 feeds wire17 and then wire18. wire18 is read again only where
        // wire55 masks it further down.
        state.wire15 = state.wire2 & ~state.wire9;
        state.wire17 = state.wire15 ^ state.wire17;
        state.wire18 = state.wire17 ^ state.wire18;
        // Consumes the incoming wire4 under the wire2 mask. The result goes to wire20 and, after
        // the AND with wire5 and the XOR with wire21, back into wire4, which is later complemented
        // under wire55 and XORed with wire1.
        state.wire4 = state.wire2 & state.wire4;
        state.wire4 = state.wire19 ^ state.wire4;
        state.wire20 = state.wire4 ^ state.wire20;
        state.wire4 = state.wire5 & state.wire4;
        state.wire4 = state.wire21 ^ state.wire4;
        // The XOR with wire2 acts on the incoming wire22 before the AND-NOT, so wire22 becomes
        // wire5 & ~(old wire22 ^ wire2). In a lane where old wire22 equals wire2 the XOR is 0 and
        // the lane keeps wire5. wire6 then forces ones before wire20 is mixed in.
        state.wire22 = state.wire22 ^ state.wire2;
        state.wire22 = state.wire5 & ~state.wire22;
        state.wire22 = state.wire23 ^ state.wire22;
        state.wire22 = state.wire6 | state.wire22;
        state.wire22 = state.wire20 ^ state.wire22;
        // Starts a chain in which wire24, wire26, wire27 and wire28 each absorb the previous link.
        // wire28 ends as the XOR of the incoming wire25, wire24, wire26, wire27 and wire28, and
        // most gates in the following blocks read that wire28.
        state.wire24 = state.wire25 ^ state.wire24;
        state.wire26 = state.wire24 ^ state.wire26;
        state.wire27 = state.wire26 ^ state.wire27;
        state.wire28 = state.wire27 ^ state.wire28;
        // From here wire27, wire26, wire24 and wire25 are reused as temporaries. Their accumulated
        // values are overwritten and survive only inside wire28.
        state.wire27 = state.wire29 | state.wire28;
        state.wire26 = state.wire30 | state.wire27;
        state.wire24 = state.wire27 & ~state.wire29;
        state.wire27 = state.wire27 & ~state.wire30;
        state.wire27 = state.wire28 ^ state.wire27;
        // wire25 = wire28 & wire29 is the operand of the next group, and wire20 and wire24 both
        // start as wire30 | wire25.
        state.wire25 = state.wire28 & state.wire29;
        state.wire20 = state.wire30 | state.wire25;
        state.wire20 = state.wire24 ^ state.wire20;
        state.wire31 = state.wire20 ^ state.wire31;
        // This line and the next reduce to wire30 & ~wire25, because the XOR with wire25 clears
        // exactly the lanes where wire25 was set. For wire30=1, wire25=1 the result is 1 ^ 1 = 0;
        // for wire30=1, wire25=0 it is 1 ^ 0 = 1.
        state.wire24 = state.wire30 | state.wire25;
        state.wire24 = state.wire25 ^ state.wire24;
        // wire23 holds wire25 & ~wire30 until it is XORed with wire11 further down. wire21 takes
        // wire32 & (wire30 | wire25).
        state.wire23 = state.wire25 & ~state.wire30;
        state.wire21 = state.wire30 | state.wire25;
        state.wire21 = state.wire32 & state.wire21;
        // This line and the next reduce to wire25 & wire30, because the XOR with wire25 removes
        // the lanes where wire30 was clear. wire19 then keeps wire32 only where that conjunction
        // is 0.
        state.wire19 = state.wire25 & ~state.wire30;
        state.wire19 = state.wire25 ^ state.wire19;
        state.wire19 = state.wire32 & ~state.wire19;
        // wire25 is reassigned to wire33 & ~wire28, using wire28 from the chain above. wire34
        // takes the XOR with its incoming value before wire35 is ORed in.
        state.wire25 = state.wire33 & ~state.wire28;
        state.wire34 = state.wire25 ^ state.wire34;
        state.wire34 = state.wire35 | state.wire34;
        // wire36 & ~wire25 is computed three times, once into wire17 and twice into wire15. Each
        // copy is modified before the next is needed, and the second wire15 copy is taken only
        // after the first was folded into wire34.
        state.wire17 = state.wire36 & ~state.wire25;
        state.wire17 = state.wire25 ^ state.wire17;
        state.wire17 = state.wire17 & ~state.wire35;
        state.wire15 = state.wire36 & ~state.wire25;
        state.wire15 = state.wire28 ^ state.wire15;
        state.wire34 = state.wire15 ^ state.wire34;
        state.wire15 = state.wire36 & ~state.wire25;
        // wire13 = wire28 | wire25 is read by the three following gates before it is replaced by
        // wire36 & wire13, so those reads must stay ahead of that replacement.
        state.wire13 = state.wire28 | state.wire25;
        state.wire3 = state.wire13 & ~state.wire35;
        state.wire37 = state.wire13 ^ state.wire37;
        state.wire11 = state.wire13 ^ state.wire36;
        state.wire13 = state.wire36 & state.wire13;
        state.wire13 = state.wire25 ^ state.wire13;
        state.wire12 = state.wire13 & ~state.wire35;
        // wire10 here, wire36 & ~wire28, also seeds wire7 through wire35. wire7 is then widened by
        // wire38 and later XORed with wire83.
        state.wire10 = state.wire36 & ~state.wire28;
        state.wire7 = state.wire35 | state.wire10;
        state.wire7 = state.wire11 ^ state.wire7;
        state.wire7 = state.wire38 | state.wire7;
        // wire11 = wire28 ^ wire29 is a shared operand down to the point where wire23 absorbs it.
        // wire39 is recomputed from the same wire11 & ~wire30 because its first value was altered
        // by the XOR with wire28.
        state.wire11 = state.wire28 ^ state.wire29;
        state.wire39 = state.wire11 & ~state.wire30;
        state.wire39 = state.wire28 ^ state.wire39;
        // wire40 = wire41 & ~(wire27 ^ (wire32 & ~wire11)). Here wire27 holds wire28 ^ ((wire29 |
        // wire28) & ~wire30) from above.
        state.wire40 = state.wire32 & ~state.wire11;
        state.wire40 = state.wire27 ^ state.wire40;
        state.wire40 = state.wire41 & ~state.wire40;
        state.wire26 = state.wire11 ^ state.wire26;
        state.wire26 = state.wire32 & ~state.wire26;
        state.wire26 = state.wire39 ^ state.wire26;
        state.wire39 = state.wire11 & ~state.wire30;
        state.wire39 = state.wire29 ^ state.wire39;
        // wire27 now combines wire28, the wire41 mask and wire31, which is the incoming wire31
        // XORed with wire20. It is read by the wire19 and wire40 gates below.
        state.wire27 = state.wire32 & ~state.wire39;
        state.wire27 = state.wire28 ^ state.wire27;
        state.wire27 = state.wire41 & state.wire27;
        state.wire27 = state.wire31 ^ state.wire27;
        state.wire39 = state.wire32 & ~state.wire39;
        state.wire39 = state.wire24 ^ state.wire39;
        state.wire39 = state.wire41 & ~state.wire39;
        state.wire24 = state.wire32 & ~state.wire11;
        state.wire24 = state.wire20 ^ state.wire24;
        state.wire24 = state.wire41 & state.wire24;
        state.wire24 = state.wire26 ^ state.wire24;
        // Both this line and the next read wire24 as just set. wire26 must take wire35 | wire24
        // before wire24 is narrowed to wire24 & wire35.
        state.wire26 = state.wire35 | state.wire24;
        state.wire24 = state.wire24 & state.wire35;
        // wire23 becomes wire11 ^ (wire28 & wire29 & ~wire30), using the wire25 value from before
        // its reassignment. It then goes into wire19 and wire40 and, below, into wire21.
        state.wire23 = state.wire11 ^ state.wire23;
        state.wire19 = state.wire23 ^ state.wire19;
        state.wire40 = state.wire19 ^ state.wire40;
        state.wire19 = state.wire35 | state.wire40;
        state.wire19 = state.wire27 ^ state.wire19;
        // wire42 absorbs wire19 into its incoming value, and wire19 is recycled as wire43 ^
        // wire42. wire42 is not written again in this method, and together with wire43, which this
        // method never writes, it is a main operand of the wire110 section.
        state.wire42 = state.wire19 ^ state.wire42;
        state.wire19 = state.wire43 ^ state.wire42;
        state.wire40 = state.wire35 & state.wire40;
        state.wire40 = state.wire27 ^ state.wire40;
        // wire44 absorbs wire40 and then selects, bit by bit, which incoming values of wire45,
        // wire49, wire51 and wire54 survive into the following gates.
        state.wire44 = state.wire40 ^ state.wire44;
        state.wire45 = state.wire44 & state.wire45;
        state.wire45 = state.wire46 ^ state.wire45;
        // wire47 absorbs wire46 ^ (wire44 & wire45) and is, with wire108, one of the two selectors
        // of the block that builds wire124 onward.
        state.wire47 = state.wire45 ^ state.wire47;
        // wire45 and wire46 are overwritten right after their incoming values were consumed,
        // taking wire44 ^ wire48 and wire48 & wire44.
        state.wire45 = state.wire44 ^ state.wire48;
        state.wire46 = state.wire48 & state.wire44;
        state.wire49 = state.wire44 & ~state.wire49;
        state.wire49 = state.wire50 ^ state.wire49;
        state.wire41 = state.wire49 ^ state.wire41;
        // This line and the next put the same value, wire48 & ~wire44, into wire49 and wire50. The
        // copies stay separate fields of the state.
        state.wire49 = state.wire48 & ~state.wire44;
        state.wire50 = state.wire48 & ~state.wire44;
        // Reads the incoming wire51 and wire52 and folds the result into wire53, which from here
        // on acts as an AND mask with wire60 and wire92.
        state.wire51 = state.wire44 & ~state.wire51;
        state.wire51 = state.wire52 ^ state.wire51;
        state.wire53 = state.wire51 ^ state.wire53;
        // Repeats the wire48 & wire44 value into wire51, but only after wire53 has absorbed
        // wire51's previous content.
        state.wire51 = state.wire48 & state.wire44;
        // Reads the incoming wire54 under ~wire44, then XORs in wire52 and wire33, neither of
        // which this method has written yet. wire54 is later the partner of wire65 in the wire134
        // block.
        state.wire54 = state.wire54 & ~state.wire44;
        state.wire54 = state.wire52 ^ state.wire54;
        state.wire54 = state.wire54 ^ state.wire33;
        // wire21 absorbs wire23 and is then threaded through wire39 and wire26 into wire55, so
        // wire55 depends on both the wire11 and wire32 groups above.
        state.wire21 = state.wire23 ^ state.wire21;
        state.wire39 = state.wire21 ^ state.wire39;
        state.wire26 = state.wire39 ^ state.wire26;
        // wire55 accumulates here. It becomes the selector for wire16, wire14, wire18 and wire4
        // just below and for most gates in the wire85 block.
        state.wire55 = state.wire26 ^ state.wire55;
        state.wire16 = state.wire55 & state.wire16;
        state.wire16 = state.wire56 ^ state.wire16;
        // wire57 absorbs the new wire16 and is used unchanged as a mask in the wire123, wire122,
        // wire17 and wire25 gates of the wire134 block.
        state.wire57 = state.wire16 ^ state.wire57;
        state.wire14 = state.wire55 & state.wire14;
        state.wire14 = state.wire22 ^ state.wire14;
        state.wire58 = state.wire14 ^ state.wire58;
        state.wire18 = state.wire55 & ~state.wire18;
        state.wire18 = state.wire59 ^ state.wire18;
        // wire60 absorbs wire18 and is not written again in this method. It masks most gates of
        // the wire92 block.
        state.wire60 = state.wire18 ^ state.wire60;
        // The next four lines place the same value, wire60 & wire53, in wire18, wire59, wire14 and
        // wire22. Each copy is later combined with a different gate, so they must remain distinct
        // fields.
        state.wire18 = state.wire60 & state.wire53;
        state.wire59 = state.wire60 & state.wire53;
        state.wire14 = state.wire60 & state.wire53;
        state.wire22 = state.wire60 & state.wire53;
        // The complement of wire4 under wire55 is XORed with wire1 and folded into wire29. wire4
        // is then recycled as wire41 | wire29 and later XORed with wire28 & wire29.
        state.wire4 = state.wire55 & ~state.wire4;
        state.wire4 = state.wire1 ^ state.wire4;
        state.wire29 = state.wire4 ^ state.wire29;
        state.wire4 = state.wire41 | state.wire29;
        // wire24 here is wire39 ^ (wire24 & wire35), and wire61 absorbs it. In the long run of
        // gates that follows, wire61 selects incoming wire values, and most results are then
        // widened or masked by wire66.
        state.wire24 = state.wire39 ^ state.wire24;
        state.wire61 = state.wire24 ^ state.wire61;
        // Reads the incoming wire62 and wire63. wire63 keeps its incoming value until it is
        // widened by wire61 a little further down, so the gate that reads it here sees the
        // original.
        state.wire62 = state.wire62 & state.wire61;
        state.wire62 = state.wire63 ^ state.wire62;
        state.wire64 = state.wire64 & state.wire61;
        state.wire64 = state.wire65 ^ state.wire64;
        state.wire64 = state.wire64 & ~state.wire66;
        state.wire64 = state.wire62 ^ state.wire64;
        // wire62 is reassigned from wire61 & ~wire67 after its first value was stored in wire64.
        // wire68 is recycled the same way from wire61 & ~wire69, with wire70 mixed in.
        state.wire62 = state.wire61 & ~state.wire67;
        state.wire62 = state.wire68 ^ state.wire62;
        state.wire62 = state.wire62 | state.wire66;
        state.wire68 = state.wire61 & ~state.wire69;
        state.wire68 = state.wire70 ^ state.wire68;
        state.wire68 = state.wire68 | state.wire66;
        // Reads the incoming wire71 complemented, then XORs in wire69 and masks with wire66.
        // wire71 later also absorbs the widened wire63.
        state.wire71 = state.wire61 & ~state.wire71;
        state.wire71 = state.wire69 ^ state.wire71;
        state.wire71 = state.wire66 & state.wire71;
        state.wire72 = state.wire72 & state.wire61;
        state.wire72 = state.wire73 ^ state.wire72;
        // wire63 = wire67 ^ (wire61 | wire63) is folded into both wire62 and wire71. Both folds
        // must happen before wire63 is reassigned in the wire83 group.
        state.wire63 = state.wire61 | state.wire63;
        state.wire63 = state.wire67 ^ state.wire63;
        state.wire62 = state.wire63 ^ state.wire62;
        state.wire71 = state.wire63 ^ state.wire71;
        // The incoming wire74 is XORed with wire61 and then into wire68. That wire68 is later
        // complemented under wire85 before it reaches wire30.
        state.wire74 = state.wire74 ^ state.wire61;
        state.wire68 = state.wire74 ^ state.wire68;
        state.wire75 = state.wire61 & state.wire75;
        state.wire75 = state.wire65 ^ state.wire75;
        state.wire75 = state.wire75 | state.wire66;
        state.wire75 = state.wire72 ^ state.wire75;
        // Uses wire70 with its incoming value before it is XORed with wire61 further down, so the
        // order of these two wire70 gates must stay.
        state.wire72 = state.wire70 & ~state.wire61;
        state.wire72 = state.wire66 | state.wire72;
        // Reads the incoming wire65, still unchanged after its earlier reads by the wire64 and
        // wire75 gates, and then replaces it.
        state.wire65 = state.wire61 & ~state.wire65;
        state.wire65 = state.wire76 ^ state.wire65;
        state.wire72 = state.wire65 ^ state.wire72;
        // wire65 is reused for wire78 ^ (wire61 & ~wire77), masked by ~wire66, and is then XORed
        // with wire70 after wire70 absorbs wire61.
        state.wire65 = state.wire61 & ~state.wire77;
        state.wire65 = state.wire78 ^ state.wire65;
        state.wire65 = state.wire65 & ~state.wire66;
        state.wire70 = state.wire70 ^ state.wire61;
        state.wire65 = state.wire70 ^ state.wire65;
        // Reads the incoming wire79, wire80, wire81 and wire82. The group ends with wire79 =
        // (wire66 | (wire80 ^ (wire61 & ~old wire79))) ^ wire82 ^ (wire61 & old wire81).
        state.wire79 = state.wire61 & ~state.wire79;
        state.wire79 = state.wire80 ^ state.wire79;
        state.wire79 = state.wire66 | state.wire79;
        state.wire81 = state.wire61 & state.wire81;
        state.wire81 = state.wire82 ^ state.wire81;
        state.wire79 = state.wire81 ^ state.wire79;
        // This line and the next both compute wire36 & ~wire28. wire82 extends its copy at once
        // with wire25 and ~wire35, while wire81 waits until it is XORed with wire83.
        state.wire81 = state.wire36 & ~state.wire28;
        state.wire82 = state.wire36 & ~state.wire28;
        state.wire82 = state.wire25 ^ state.wire82;
        state.wire82 = state.wire82 & ~state.wire35;
        // wire80 = wire33 | wire28 feeds three identical masks, wire36 & ~wire80, before it is
        // replaced with wire33 & wire28. Those three gates must come before the replacement.
        state.wire80 = state.wire33 | state.wire28;
        state.wire70 = state.wire36 & ~state.wire80;
        state.wire78 = state.wire36 & ~state.wire80;
        state.wire78 = state.wire25 ^ state.wire78;
        // This line and the next give wire80 | wire36: wire36 & ~wire80 is set only where wire80
        // is clear, so the XOR never cancels. For wire80=0, wire36=1 the result is 0 ^ 1 = 1; for
        // wire80=1 it is 1 ^ 0 = 1.
        state.wire25 = state.wire36 & ~state.wire80;
        state.wire25 = state.wire80 ^ state.wire25;
        state.wire80 = state.wire33 & state.wire28;
        // wire76 = wire28 & ~wire33 is the main operand of the following gates, which complete
        // wire82 and build wire34 and wire10.
        state.wire76 = state.wire28 & ~state.wire33;
        state.wire82 = state.wire76 ^ state.wire82;
        state.wire82 = state.wire38 | state.wire82;
        state.wire82 = state.wire34 ^ state.wire82;
        state.wire34 = state.wire36 & ~state.wire76;
        state.wire34 = state.wire76 ^ state.wire34;
        state.wire34 = state.wire35 & ~state.wire34;
        state.wire34 = state.wire10 ^ state.wire34;
        state.wire34 = state.wire38 | state.wire34;
        // wire10 is replaced by wire28 & ~wire76 once its earlier value, wire36 & ~wire28, has
        // gone into wire34.
        state.wire10 = state.wire28 & ~state.wire76;
        state.wire74 = state.wire35 | state.wire10;
        // wire83 absorbs wire10 into its incoming value and goes into wire7. It is then replaced
        // by wire76 & ~wire36, formed as the AND with wire36 followed by the XOR with wire76,
        // which the next gates read.
        state.wire83 = state.wire10 ^ state.wire83;
        state.wire7 = state.wire83 ^ state.wire7;
        state.wire83 = state.wire36 & state.wire76;
        state.wire83 = state.wire76 ^ state.wire83;
        // wire63 is rebuilt from wire83 & wire35 XOR wire10 and widened by wire38. It later
        // absorbs a new wire10 built from wire35, wire83 and wire13.
        state.wire63 = state.wire83 & state.wire35;
        state.wire63 = state.wire10 ^ state.wire63;
        state.wire63 = state.wire38 | state.wire63;
        state.wire3 = state.wire83 ^ state.wire3;
        state.wire3 = state.wire38 | state.wire3;
        state.wire10 = state.wire35 | state.wire83;
        state.wire10 = state.wire13 ^ state.wire10;
        state.wire63 = state.wire10 ^ state.wire63;
        state.wire74 = state.wire83 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire38;
        // wire83 now takes the XOR of wire33 and wire28 and keeps it until the last gate. It feeds
        // wire15, wire70, wire81, wire17 and wire40 on the way.
        state.wire83 = state.wire33 ^ state.wire28;
        state.wire15 = state.wire83 ^ state.wire15;
        state.wire15 = state.wire15 & ~state.wire35;
        state.wire15 = state.wire25 ^ state.wire15;
        // wire74 becomes wire63 ^ (wire84 & ~(wire74 ^ wire15)).
        state.wire74 = state.wire15 ^ state.wire74;
        state.wire74 = state.wire84 & ~state.wire74;
        state.wire74 = state.wire63 ^ state.wire74;
        // wire85 absorbs the result. With wire2, wire55, wire86 and wire87 it drives the gates
        // that follow until wire92 is formed.
        state.wire85 = state.wire74 ^ state.wire85;
        // wire74 = wire86 | (wire2 & wire85 & ~wire55) is kept aside and mixed back in only with
        // wire65 in the wire101 step.
        state.wire74 = state.wire2 & state.wire85;
        state.wire74 = state.wire74 & ~state.wire55;
        state.wire74 = state.wire86 | state.wire74;
        // wire63 = wire87 ^ wire85 and wire10 = wire87 & ~wire85 are shared operands. wire10 is
        // read several times before it is replaced by wire62 ^ wire2.
        state.wire63 = state.wire87 ^ state.wire85;
        state.wire15 = state.wire2 & state.wire63;
        state.wire25 = state.wire63 ^ state.wire2;
        state.wire10 = state.wire87 & ~state.wire85;
        state.wire13 = state.wire2 & state.wire10;
        state.wire13 = state.wire87 ^ state.wire13;
        state.wire67 = state.wire13 | state.wire55;
        state.wire67 = state.wire87 ^ state.wire67;
        state.wire67 = state.wire86 | state.wire67;
        // wire69 repeats wire2 & wire10 from wire13's first step. The wire24 and wire39 gates both
        // use wire55 & ~wire69 before wire69 itself is narrowed to wire55 & wire69.
        state.wire69 = state.wire2 & state.wire10;
        state.wire24 = state.wire55 & ~state.wire69;
        state.wire24 = state.wire87 ^ state.wire24;
        state.wire39 = state.wire55 & ~state.wire69;
        state.wire39 = state.wire63 ^ state.wire39;
        state.wire69 = state.wire55 & state.wire69;
        state.wire69 = state.wire2 ^ state.wire69;
        state.wire69 = state.wire69 & ~state.wire86;
        state.wire69 = state.wire39 ^ state.wire69;
        state.wire39 = state.wire2 & ~state.wire10;
        state.wire39 = state.wire85 ^ state.wire39;
        // This line and the next make wire1 equal to wire85 | wire2, because wire2 & ~wire85 is
        // set only where wire85 is clear. For wire85=0, wire2=1 the result is 0 ^ 1 = 1; for
        // wire85=1 it is 1 ^ 0 = 1. wire1 is read for wire16 and then narrowed by ~wire55.
        state.wire1 = state.wire2 & ~state.wire85;
        state.wire1 = state.wire85 ^ state.wire1;
        state.wire16 = state.wire1 & ~state.wire55;
        state.wire16 = state.wire2 ^ state.wire16;
        state.wire16 = state.wire86 | state.wire16;
        state.wire1 = state.wire1 & ~state.wire55;
        state.wire68 = state.wire85 & ~state.wire68;
        state.wire68 = state.wire71 ^ state.wire68;
        // wire30 absorbs wire71 ^ (wire85 & ~wire68). The gates right after it derive from wire58
        // and wire30 the masks used in the wire32 block.
        state.wire30 = state.wire68 ^ state.wire30;
        state.wire68 = state.wire58 ^ state.wire30;
        state.wire71 = state.wire58 & state.wire30;
        // wire56 reduces to wire30 & ~wire58, because wire71 is wire58 & wire30, and wire26 holds
        // the same value. wire23 = (wire58 | wire30) & ~wire30 equals wire58 & ~wire30, the same
        // as wire52. For wire58=1, wire30=0 both wire23 and wire52 are 1.
        state.wire56 = state.wire30 & ~state.wire71;
        state.wire26 = state.wire30 & ~state.wire58;
        state.wire21 = state.wire58 | state.wire30;
        state.wire23 = state.wire21 & ~state.wire30;
        state.wire52 = state.wire58 & ~state.wire30;
        // Reads wire75 as built in the wire61 block, complemented under wire85. The result goes
        // into wire88, which masks the wire92 block and pairs with wire155.
        state.wire75 = state.wire85 & ~state.wire75;
        state.wire75 = state.wire62 ^ state.wire75;
        state.wire88 = state.wire75 ^ state.wire88;
        // This line and the next three compute wire55 & (wire10 ^ (wire2 & wire85 & wire87)).
        // Later wire75 absorbs wire10 rebuilt as (wire87 | wire85) ^ wire2 and then goes into
        // wire67.
        state.wire75 = state.wire85 & state.wire87;
        state.wire75 = state.wire2 & state.wire75;
        state.wire75 = state.wire10 ^ state.wire75;
        state.wire75 = state.wire55 & state.wire75;
        // wire62 = wire87 | wire85 replaces the wire61-block value now that wire88 has absorbed
        // it. It is read by the wire40, wire10 and wire15 gates before being reassigned.
        state.wire62 = state.wire87 | state.wire85;
        state.wire40 = state.wire2 & ~state.wire62;
        state.wire40 = state.wire10 ^ state.wire40;
        state.wire40 = state.wire40 & ~state.wire55;
        state.wire10 = state.wire62 ^ state.wire2;
        state.wire75 = state.wire10 ^ state.wire75;
        state.wire67 = state.wire75 ^ state.wire67;
        state.wire15 = state.wire62 ^ state.wire15;
        state.wire15 = state.wire15 | state.wire55;
        state.wire15 = state.wire13 ^ state.wire15;
        // Reads wire64 from the wire61 block, complemented under wire85, and folds it with wire79
        // into wire89. wire64 is then recycled as wire55 & ~(wire2 & ~wire85).
        state.wire64 = state.wire85 & ~state.wire64;
        state.wire64 = state.wire79 ^ state.wire64;
        state.wire89 = state.wire64 ^ state.wire89;
        state.wire64 = state.wire2 & ~state.wire85;
        state.wire64 = state.wire55 & ~state.wire64;
        // A chain of masks, ORs and XORs runs from here into wire90. The last XOR, with wire67,
        // ties it to the wire75 result.
        state.wire79 = state.wire2 & state.wire85;
        state.wire79 = state.wire63 ^ state.wire79;
        state.wire79 = state.wire79 | state.wire55;
        state.wire79 = state.wire87 ^ state.wire79;
        state.wire79 = state.wire79 & ~state.wire86;
        state.wire79 = state.wire15 ^ state.wire79;
        state.wire79 = state.wire66 & ~state.wire79;
        state.wire79 = state.wire67 ^ state.wire79;
        // wire90 absorbs the result and serves as a mask in many gates of the wire108 and wire124
        // block and in wire158.
        state.wire90 = state.wire79 ^ state.wire90;
        // wire91 absorbs wire72 ^ (wire85 & ~wire65), with wire65 and wire72 from the wire61
        // block. Both are then reused.
        state.wire65 = state.wire85 & ~state.wire65;
        state.wire65 = state.wire72 ^ state.wire65;
        state.wire91 = state.wire65 ^ state.wire91;
        // wire65 = wire85 & ~wire87, so wire85 & ~wire65 on the next line equals wire85 & wire87.
        // For wire85=1, wire87=1: wire65=0 and the result is 1. For wire85=1, wire87=0: wire65=1
        // and the result is 0.
        state.wire65 = state.wire85 & ~state.wire87;
        state.wire72 = state.wire85 & ~state.wire65;
        state.wire72 = state.wire55 & ~state.wire72;
        state.wire72 = state.wire86 | state.wire72;
        state.wire72 = state.wire24 ^ state.wire72;
        state.wire72 = state.wire66 & ~state.wire72;
        // wire1, narrowed earlier by ~wire55, absorbs wire65 and then passes through wire86,
        // wire40, wire66 and wire69 into wire92.
        state.wire1 = state.wire65 ^ state.wire1;
        state.wire1 = state.wire86 | state.wire1;
        state.wire1 = state.wire40 ^ state.wire1;
        state.wire1 = state.wire66 & state.wire1;
        state.wire1 = state.wire69 ^ state.wire1;
        // wire92 absorbs the result. With wire53, wire58, wire60 and wire88 it drives the gates
        // that follow, and wire1 is recycled at once as wire92 & wire53.
        state.wire92 = state.wire1 ^ state.wire92;
        state.wire1 = state.wire92 & state.wire53;
        state.wire69 = state.wire60 & state.wire1;
        state.wire69 = state.wire92 ^ state.wire69;
        state.wire69 = state.wire88 & ~state.wire69;
        state.wire40 = state.wire60 & state.wire1;
        state.wire24 = state.wire60 & ~state.wire92;
        state.wire24 = state.wire53 ^ state.wire24;
        state.wire24 = state.wire24 | state.wire88;
        state.wire79 = state.wire92 & state.wire58;
        state.wire67 = state.wire58 & ~state.wire79;
        // wire22 still holds wire60 & wire53 from the four identical copies, so it becomes wire92
        // ^ (wire60 & wire53).
        state.wire22 = state.wire92 ^ state.wire22;
        state.wire15 = state.wire60 & ~state.wire92;
        state.wire63 = state.wire92 & ~state.wire58;
        // wire75 = wire53 ^ wire92 is read by several gates, including the wire59 copy. It is
        // replaced with wire2 & wire65 only after wire96 absorbs it.
        state.wire75 = state.wire53 ^ state.wire92;
        state.wire10 = state.wire60 & ~state.wire75;
        state.wire10 = state.wire53 ^ state.wire10;
        state.wire10 = state.wire88 & state.wire10;
        state.wire10 = state.wire92 ^ state.wire10;
        state.wire27 = state.wire60 & ~state.wire75;
        state.wire27 = state.wire1 ^ state.wire27;
        state.wire27 = state.wire27 & ~state.wire88;
        state.wire11 = state.wire60 & state.wire75;
        state.wire20 = state.wire60 & state.wire75;
        // The wire59 copy of wire60 & wire53 absorbs wire75 and is masked by ~wire88.
        state.wire59 = state.wire75 ^ state.wire59;
        state.wire59 = state.wire59 & ~state.wire88;
        state.wire31 = state.wire60 & ~state.wire75;
        state.wire93 = state.wire92 & state.wire91;
        // wire94 = wire53 | wire92 first goes into wire15. It is then narrowed to wire60 & ~wire94
        // before absorbing wire1.
        state.wire94 = state.wire53 | state.wire92;
        state.wire15 = state.wire94 ^ state.wire15;
        state.wire95 = state.wire15 | state.wire88;
        state.wire95 = state.wire20 ^ state.wire95;
        state.wire69 = state.wire15 ^ state.wire69;
        state.wire94 = state.wire60 & ~state.wire94;
        state.wire94 = state.wire1 ^ state.wire94;
        state.wire59 = state.wire94 ^ state.wire59;
        state.wire94 = state.wire88 & state.wire94;
        // wire15 is recycled as wire53 & ~wire92. It is read by wire11, wire96 and wire14 before
        // being widened by wire92.
        state.wire1 = state.wire58 & ~state.wire92;
        state.wire15 = state.wire53 & ~state.wire92;
        state.wire11 = state.wire15 ^ state.wire11;
        state.wire24 = state.wire11 ^ state.wire24;
        state.wire11 = state.wire15 | state.wire88;
        state.wire96 = state.wire60 & ~state.wire15;
        // The wire14 copy of wire60 & wire53 absorbs wire15. wire97 takes it masked by ~wire88
        // before wire14 itself is masked and XORed with wire53.
        state.wire14 = state.wire15 ^ state.wire14;
        state.wire97 = state.wire14 & ~state.wire88;
        state.wire97 = state.wire22 ^ state.wire97;
        state.wire14 = state.wire14 & ~state.wire88;
        state.wire14 = state.wire53 ^ state.wire14;
        // wire15 becomes (wire53 & ~wire92) | wire92, which equals wire53 | wire92, and the
        // wire98, wire31 and wire20 gates read that value. For wire53=1, wire92=0 it is 1; for
        // wire92=1 it is 1.
        state.wire15 = state.wire15 | state.wire92;
        state.wire98 = state.wire60 & state.wire15;
        state.wire98 = state.wire98 & ~state.wire88;
        state.wire31 = state.wire15 ^ state.wire31;
        state.wire31 = state.wire88 & state.wire31;
        state.wire31 = state.wire20 ^ state.wire31;
        state.wire20 = state.wire60 & state.wire15;
        state.wire20 = state.wire15 ^ state.wire20;
        state.wire20 = state.wire20 & ~state.wire88;
        state.wire20 = state.wire22 ^ state.wire20;
        // wire15 is reused as (wire92 | wire58) & ~wire58, which equals wire92 & ~wire58, and is
        // ORed with wire91 into wire99.
        state.wire22 = state.wire92 | state.wire58;
        state.wire15 = state.wire22 & ~state.wire58;
        state.wire99 = state.wire91 | state.wire15;
        // wire100 = wire92 & ~wire53 seeds wire40, wire96 and wire18. wire18 still holds wire60 &
        // wire53 from the copies, so it becomes wire100 ^ (wire60 & wire53) before the ~wire88
        // mask.
        state.wire100 = state.wire92 & ~state.wire53;
        state.wire40 = state.wire100 ^ state.wire40;
        state.wire94 = state.wire40 ^ state.wire94;
        state.wire40 = state.wire40 & ~state.wire88;
        state.wire40 = state.wire92 ^ state.wire40;
        state.wire96 = state.wire100 ^ state.wire96;
        state.wire11 = state.wire96 ^ state.wire11;
        state.wire96 = state.wire60 & state.wire100;
        state.wire96 = state.wire75 ^ state.wire96;
        state.wire98 = state.wire96 ^ state.wire98;
        state.wire18 = state.wire100 ^ state.wire18;
        state.wire96 = state.wire18 & ~state.wire88;
        state.wire96 = state.wire100 ^ state.wire96;
        state.wire18 = state.wire18 & ~state.wire88;
        state.wire18 = state.wire60 ^ state.wire18;
        // wire100 is reassigned to wire92 ^ wire58 once all its earlier readers are done.
        state.wire100 = state.wire92 ^ state.wire58;
        // wire75 and wire65 now serve the wire64 and wire72 chain. At this point wire65 is still
        // wire85 & ~wire87.
        state.wire75 = state.wire2 & state.wire65;
        state.wire64 = state.wire75 ^ state.wire64;
        state.wire64 = state.wire64 & ~state.wire86;
        state.wire75 = state.wire55 & ~state.wire65;
        state.wire75 = state.wire25 ^ state.wire75;
        state.wire64 = state.wire75 ^ state.wire64;
        state.wire72 = state.wire64 ^ state.wire72;
        // wire72 absorbs wire64 and wire36. It later selects lanes against wire38 and wire28.
        state.wire72 = state.wire72 ^ state.wire36;
        // wire65 is overwritten with wire62 ^ (wire2 & ~wire65), still using wire85 & ~wire87 as
        // its previous value. wire62 is read here and then reassigned from the new wire65.
        state.wire65 = state.wire2 & ~state.wire65;
        state.wire65 = state.wire62 ^ state.wire65;
        state.wire62 = state.wire55 & ~state.wire65;
        state.wire62 = state.wire39 ^ state.wire62;
        state.wire16 = state.wire62 ^ state.wire16;
        state.wire16 = state.wire66 & ~state.wire16;
        state.wire65 = state.wire55 & state.wire65;
        state.wire65 = state.wire13 ^ state.wire65;
        state.wire74 = state.wire65 ^ state.wire74;
        state.wire16 = state.wire74 ^ state.wire16;
        // wire101 absorbs wire16 and is used as a selector in the wire32 block. wire16 and wire74
        // are recycled as identical copies of wire58 & wire101.
        state.wire101 = state.wire16 ^ state.wire101;
        state.wire16 = state.wire58 & state.wire101;
        state.wire74 = state.wire58 & state.wire101;
        // wire23 still holds (wire58 | wire30) & ~wire30 here, so the gate yields wire101 &
        // ~(wire58 & ~wire30).
        state.wire23 = state.wire101 & ~state.wire23;
        // wire70 and wire81 absorb wire83, the XOR of wire33 and wire28. wire70 then goes into
        // wire12, and wire81 goes through wire17 into wire34.
        state.wire70 = state.wire83 ^ state.wire70;
        state.wire12 = state.wire70 ^ state.wire12;
        state.wire81 = state.wire83 ^ state.wire81;
        state.wire17 = state.wire81 ^ state.wire17;
        state.wire34 = state.wire17 ^ state.wire34;
        // wire17 = wire84 & ~(wire78 ^ ((wire33 ^ (wire36 & ~wire83)) & ~wire38)) is XORed with
        // wire34 and absorbed into wire102.
        state.wire17 = state.wire36 & ~state.wire83;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire17 = state.wire17 & ~state.wire38;
        state.wire17 = state.wire78 ^ state.wire17;
        state.wire17 = state.wire84 & ~state.wire17;
        state.wire17 = state.wire34 ^ state.wire17;
        state.wire102 = state.wire17 ^ state.wire102;
        // This line and the next reduce to wire102 & ~wire8, because the OR adds wire8 and the
        // AND-NOT removes it again. For wire8=1 the result is 0; for wire8=0 it is wire102.
        state.wire17 = state.wire8 | state.wire102;
        state.wire17 = state.wire17 & ~state.wire8;
        // wire78, wire33 and wire81 take the same value, wire103 | wire17, as wire34 does before
        // its XOR with wire8. Each is then combined with a different gate.
        state.wire34 = state.wire103 | state.wire17;
        state.wire34 = state.wire8 ^ state.wire34;
        state.wire78 = state.wire103 | state.wire17;
        state.wire33 = state.wire103 | state.wire17;
        state.wire81 = state.wire103 | state.wire17;
        // wire70 = wire104 & ~(wire17 ^ (wire8 & ~wire102 & ~wire103)) uses wire17 before it is
        // replaced by wire102 & wire8.
        state.wire70 = state.wire8 & ~state.wire102;
        state.wire70 = state.wire70 & ~state.wire103;
        state.wire70 = state.wire17 ^ state.wire70;
        state.wire70 = state.wire104 & ~state.wire70;
        // wire17 cycles through several values here, first wire102 & wire8 and then wire102 &
        // ~wire8. Each value is consumed by the gates right after it, so the order must not
        // change.
        state.wire17 = state.wire102 & state.wire8;
        // wire65 = wire8 & ~(wire102 & wire8) equals wire8 & ~wire102. For wire8=1, wire102=0 it
        // is 1; for wire102=1 it is 0.
        state.wire65 = state.wire8 & ~state.wire17;
        state.wire13 = state.wire103 | state.wire65;
        state.wire13 = state.wire17 ^ state.wire13;
        state.wire17 = state.wire102 & ~state.wire8;
        state.wire78 = state.wire17 ^ state.wire78;
        state.wire78 = state.wire104 & ~state.wire78;
        state.wire62 = state.wire17 & ~state.wire103;
        state.wire62 = state.wire104 & ~state.wire62;
        state.wire17 = state.wire17 & ~state.wire103;
        state.wire17 = state.wire65 ^ state.wire17;
        state.wire78 = state.wire17 ^ state.wire78;
        state.wire62 = state.wire17 ^ state.wire62;
        state.wire17 = state.wire104 & state.wire102;
        // wire65 becomes wire102 ^ wire8. It is used by wire33, by two rebuilds of wire34 and by
        // the AND with wire104.
        state.wire65 = state.wire102 ^ state.wire8;
        state.wire33 = state.wire65 ^ state.wire33;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire33 = state.wire104 & state.wire65;
        state.wire33 = state.wire34 ^ state.wire33;
        // wire105 masks this path. wire33 is later split by wire6, which this method overwrites
        // further down.
        state.wire33 = state.wire33 & state.wire105;
        state.wire34 = state.wire103 | state.wire65;
        state.wire34 = state.wire102 ^ state.wire34;
        state.wire70 = state.wire34 ^ state.wire70;
        state.wire33 = state.wire70 ^ state.wire33;
        // This line and the next split wire33 by wire6: wire70 takes wire6 & ~wire33 and wire33
        // keeps wire33 & ~wire6. The order matters because the second line overwrites wire33.
        state.wire70 = state.wire6 & ~state.wire33;
        state.wire33 = state.wire33 & ~state.wire6;
        state.wire34 = state.wire103 | state.wire65;
        state.wire34 = state.wire8 ^ state.wire34;
        state.wire39 = state.wire104 & ~state.wire34;
        state.wire39 = state.wire81 ^ state.wire39;
        state.wire39 = state.wire105 & state.wire39;
        state.wire39 = state.wire78 ^ state.wire39;
        state.wire70 = state.wire39 ^ state.wire70;
        // wire106 absorbs the result. In the eight pairs below, each result is wire106 ANDed with
        // one value or its complement, then XORed with another value from the wire92 block.
        state.wire106 = state.wire70 ^ state.wire106;
        state.wire96 = state.wire106 & state.wire96;
        state.wire96 = state.wire40 ^ state.wire96;
        state.wire69 = state.wire106 & state.wire69;
        state.wire69 = state.wire11 ^ state.wire69;
        state.wire97 = state.wire106 & ~state.wire97;
        state.wire97 = state.wire20 ^ state.wire97;
        state.wire14 = state.wire106 & ~state.wire14;
        state.wire14 = state.wire98 ^ state.wire14;
        state.wire27 = state.wire106 & ~state.wire27;
        state.wire27 = state.wire59 ^ state.wire27;
        state.wire95 = state.wire106 & state.wire95;
        state.wire95 = state.wire31 ^ state.wire95;
        state.wire94 = state.wire106 & ~state.wire94;
        state.wire94 = state.wire24 ^ state.wire94;
        state.wire18 = state.wire106 & state.wire18;
        state.wire18 = state.wire10 ^ state.wire18;
        // wire107 absorbs wire39 ^ wire33 and acts as a mask in the wire32 block.
        state.wire33 = state.wire39 ^ state.wire33;
        state.wire107 = state.wire33 ^ state.wire107;
        // wire34 is rebuilt from wire104, wire8 and wire105 and XORed with wire17. wire65 is
        // rebuilt likewise from wire104, wire13, wire105 and wire62.
        state.wire34 = state.wire104 & ~state.wire34;
        state.wire34 = state.wire8 ^ state.wire34;
        state.wire34 = state.wire105 & ~state.wire34;
        state.wire34 = state.wire17 ^ state.wire34;
        state.wire65 = state.wire104 & state.wire65;
        state.wire65 = state.wire13 ^ state.wire65;
        state.wire65 = state.wire105 & state.wire65;
        state.wire65 = state.wire62 ^ state.wire65;
        // wire62 = (wire6 & ~wire65) ^ wire34 is absorbed into wire108. wire65 is then masked by
        // ~wire6 in the mirror gate, so wire6 splits wire65 between the two paths.
        state.wire62 = state.wire6 & ~state.wire65;
        state.wire62 = state.wire34 ^ state.wire62;
        state.wire108 = state.wire62 ^ state.wire108;
        // wire108 and wire47 select lanes for the block that follows. For example, wire62 becomes
        // wire47 ^ (wire108 & ~wire47), which is wire47 | wire108.
        state.wire62 = state.wire108 & ~state.wire47;
        state.wire62 = state.wire47 ^ state.wire62;
        state.wire13 = state.wire108 & state.wire47;
        // This line and the next give wire47 & ~wire108, because the XOR with wire47 clears the
        // lanes where wire108 was also set.
        state.wire17 = state.wire108 & state.wire47;
        state.wire17 = state.wire47 ^ state.wire17;
        state.wire33 = state.wire17 & ~state.wire90;
        state.wire33 = state.wire13 ^ state.wire33;
        state.wire17 = state.wire17 & ~state.wire90;
        state.wire13 = state.wire108 & ~state.wire47;
        // wire65 becomes (wire65 & ~wire6) ^ wire34 ^ wire84 and is paired with wire54 in the next
        // gates.
        state.wire65 = state.wire65 & ~state.wire6;
        state.wire65 = state.wire34 ^ state.wire65;
        state.wire65 = state.wire65 ^ state.wire84;
        // These gates derive the AND, OR, XOR and AND-NOT combinations of wire65 and wire54 that
        // the wire134 block selects from. wire24 and wire31 start as the same wire89 | wire10.
        state.wire34 = state.wire65 & ~state.wire54;
        state.wire39 = state.wire34 | state.wire54;
        state.wire10 = state.wire65 | state.wire54;
        state.wire24 = state.wire89 | state.wire10;
        state.wire31 = state.wire89 | state.wire10;
        state.wire59 = state.wire65 ^ state.wire54;
        state.wire98 = state.wire54 & state.wire65;
        state.wire20 = state.wire54 & ~state.wire65;
        state.wire31 = state.wire20 ^ state.wire31;
        // wire11 = wire54 & ~wire20, with wire20 = wire54 & ~wire65, so it equals wire54 & wire65.
        state.wire11 = state.wire54 & ~state.wire20;
        // wire40 is rebuilt from wire36 & wire83 and XORed with wire80 (wire33 & wire28). It is
        // then XORed into the incoming wire109 and runs on into wire110.
        state.wire40 = state.wire36 & state.wire83;
        state.wire40 = state.wire80 ^ state.wire40;
        state.wire109 = state.wire40 ^ state.wire109;
        state.wire109 = state.wire109 & ~state.wire38;
        state.wire109 = state.wire12 ^ state.wire109;
        state.wire109 = state.wire84 & state.wire109;
        state.wire109 = state.wire82 ^ state.wire109;
        // wire110 absorbs wire109. It is the main selector of the blocks that follow, mostly
        // through gates of the form wire110 & x or wire110 & ~x on incoming wires.
        state.wire110 = state.wire109 ^ state.wire110;
        // wire109 = wire111 ^ wire110 uses the incoming wire111, which is read again later still
        // unchanged.
        state.wire109 = state.wire111 ^ state.wire110;
        state.wire82 = state.wire103 | state.wire110;
        // wire12 is widened by wire113 and later absorbs wire116. wire120 is read here before it
        // is overwritten from wire110.
        state.wire12 = state.wire110 & ~state.wire112;
        state.wire12 = state.wire120 ^ state.wire12;
        state.wire12 = state.wire113 | state.wire12;
        state.wire40 = state.wire114 & ~state.wire110;
        state.wire40 = state.wire115 ^ state.wire40;
        state.wire40 = state.wire113 | state.wire40;
        // Reads the incoming wire116 and wire117 for the value that wire12 absorbs. wire116 is
        // then rebuilt as wire109 ^ (wire113 | (wire119 ^ (wire110 & wire118))), with wire109
        // still wire111 ^ wire110.
        state.wire116 = state.wire110 & ~state.wire116;
        state.wire116 = state.wire117 ^ state.wire116;
        state.wire12 = state.wire116 ^ state.wire12;
        state.wire116 = state.wire110 & state.wire118;
        state.wire116 = state.wire119 ^ state.wire116;
        state.wire116 = state.wire113 | state.wire116;
        state.wire116 = state.wire109 ^ state.wire116;
        state.wire120 = state.wire110 & ~state.wire120;
        state.wire120 = state.wire112 ^ state.wire120;
        state.wire120 = state.wire113 | state.wire120;
        // This line and the next give wire114 & ~wire110. The following two give wire112 & wire113
        // before the OR with wire48.
        state.wire112 = state.wire110 & state.wire114;
        state.wire112 = state.wire114 ^ state.wire112;
        state.wire109 = state.wire112 & ~state.wire113;
        state.wire109 = state.wire112 ^ state.wire109;
        state.wire109 = state.wire109 | state.wire48;
        // wire112 = wire110 & ~wire43 is a shared operand of many gates in the wire42 and wire43
        // section.
        state.wire112 = state.wire110 & ~state.wire43;
        state.wire119 = state.wire42 & state.wire112;
        state.wire117 = state.wire112 ^ state.wire42;
        state.wire117 = state.wire117 & state.wire103;
        state.wire117 = state.wire117 & ~state.wire115;
        state.wire80 = state.wire112 & state.wire103;
        // Reads the incoming wire121, wire122 and wire123 and folds them through wire109 into
        // wire124.
        state.wire121 = state.wire110 & ~state.wire121;
        state.wire121 = state.wire122 ^ state.wire121;
        state.wire123 = state.wire121 ^ state.wire123;
        state.wire109 = state.wire123 ^ state.wire109;
        // wire124 absorbs the result and, with wire47 and wire108, drives the following gates.
        // wire109 is recycled as wire47 ^ wire124.
        state.wire124 = state.wire109 ^ state.wire124;
        state.wire109 = state.wire47 ^ state.wire124;
        state.wire123 = state.wire109 ^ state.wire108;
        state.wire123 = state.wire123 | state.wire90;
        // wire121 and wire122 start as the same wire108 & ~wire109. The XOR with wire109 then
        // turns wire122 into wire109 | wire108.
        state.wire121 = state.wire108 & ~state.wire109;
        state.wire122 = state.wire108 & ~state.wire109;
        state.wire122 = state.wire109 ^ state.wire122;
        state.wire122 = state.wire122 | state.wire90;
        // wire70 = wire124 & ~wire47 is read by many gates before being replaced by wire47 &
        // wire124.
        state.wire70 = state.wire124 & ~state.wire47;
        state.wire13 = state.wire70 ^ state.wire13;
        state.wire13 = state.wire90 & state.wire13;
        state.wire13 = state.wire62 ^ state.wire13;
        // wire124 & ~wire70 equals wire124 & wire47, since wire70 is wire124 & ~wire47.
        state.wire78 = state.wire124 & ~state.wire70;
        state.wire78 = state.wire108 & ~state.wire78;
        state.wire78 = state.wire70 ^ state.wire78;
        state.wire78 = state.wire78 | state.wire90;
        state.wire81 = state.wire108 & state.wire70;
        state.wire81 = state.wire81 & ~state.wire90;
        state.wire64 = state.wire70 & ~state.wire90;
        state.wire64 = state.wire108 ^ state.wire64;
        state.wire75 = state.wire70 ^ state.wire108;
        state.wire25 = state.wire75 | state.wire90;
        state.wire25 = state.wire62 ^ state.wire25;
        // wire62 is reused for wire109 ^ (wire108 & ~wire70). It then gives both wire109 = wire62
        // | wire90 and its own XOR with wire90.
        state.wire62 = state.wire108 & ~state.wire70;
        state.wire62 = state.wire109 ^ state.wire62;
        state.wire109 = state.wire62 | state.wire90;
        state.wire62 = state.wire62 ^ state.wire90;
        // wire125 = wire47 & ~wire124, so wire121 = wire124 | wire125 equals wire124 | wire47.
        state.wire125 = state.wire47 & ~state.wire124;
        state.wire121 = state.wire125 ^ state.wire121;
        state.wire17 = state.wire121 ^ state.wire17;
        state.wire121 = state.wire124 | state.wire125;
        // The AND of wire108 and wire121 is computed three times, into wire126, wire75 and
        // wire128, and each copy is followed by a different XOR.
        state.wire126 = state.wire108 & state.wire121;
        state.wire126 = state.wire125 ^ state.wire126;
        state.wire127 = state.wire90 & state.wire121;
        state.wire127 = state.wire75 ^ state.wire127;
        state.wire75 = state.wire108 & state.wire121;
        state.wire75 = state.wire70 ^ state.wire75;
        state.wire75 = state.wire75 ^ state.wire90;
        state.wire128 = state.wire108 & state.wire121;
        state.wire128 = state.wire124 ^ state.wire128;
        state.wire128 = state.wire128 | state.wire90;
        state.wire125 = state.wire108 & state.wire125;
        state.wire125 = state.wire70 ^ state.wire125;
        state.wire128 = state.wire125 ^ state.wire128;
        // This AND of wire108 and wire124 appears twice. The first copy goes into wire78, and the
        // second is combined with wire70 = wire47 & wire124.
        state.wire125 = state.wire108 & state.wire124;
        state.wire78 = state.wire125 ^ state.wire78;
        state.wire125 = state.wire108 & state.wire124;
        state.wire70 = state.wire47 & state.wire124;
        state.wire125 = state.wire70 ^ state.wire125;
        state.wire122 = state.wire125 ^ state.wire122;
        state.wire70 = state.wire70 ^ state.wire108;
        state.wire109 = state.wire70 ^ state.wire109;
        // wire70 is rebuilt last as wire126 ^ ((wire121 ^ (wire108 & ~(wire124 | wire47))) &
        // ~wire90).
        state.wire70 = state.wire124 | state.wire47;
        state.wire70 = state.wire108 & ~state.wire70;
        state.wire70 = state.wire121 ^ state.wire70;
        state.wire70 = state.wire70 & ~state.wire90;
        state.wire70 = state.wire126 ^ state.wire70;
        // Reads the incoming wire129 and wire130. wire130 is then replaced by wire43 ^ wire110,
        // which wire80 absorbs.
        state.wire129 = state.wire110 & ~state.wire129;
        state.wire129 = state.wire130 ^ state.wire129;
        state.wire129 = state.wire129 & ~state.wire113;
        state.wire130 = state.wire43 ^ state.wire110;
        state.wire80 = state.wire130 ^ state.wire80;
        state.wire80 = state.wire115 | state.wire80;
        // wire121 switches to wire43 & wire110 after wire126 has taken wire42 & wire110. The masks
        // wire42 & ~wire121 and wire42 & wire121 recur below, each rebuilt where needed.
        state.wire126 = state.wire42 & state.wire110;
        state.wire121 = state.wire43 & state.wire110;
        state.wire126 = state.wire121 ^ state.wire126;
        state.wire126 = state.wire103 | state.wire126;
        // This line and the next give wire121 | wire42, because wire42 & ~wire121 is set only
        // where wire121 is clear.
        state.wire125 = state.wire42 & ~state.wire121;
        state.wire125 = state.wire121 ^ state.wire125;
        state.wire125 = state.wire125 & ~state.wire115;
        state.wire131 = state.wire42 & ~state.wire121;
        state.wire131 = state.wire112 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire103;
        // wire132 = wire110 ^ (wire42 & ~wire121) is XORed with wire131 and wire117 before wire104
        // widens the result.
        state.wire132 = state.wire42 & ~state.wire121;
        state.wire132 = state.wire110 ^ state.wire132;
        state.wire131 = state.wire132 ^ state.wire131;
        state.wire117 = state.wire131 ^ state.wire117;
        state.wire117 = state.wire104 | state.wire117;
        state.wire131 = state.wire42 & state.wire121;
        state.wire131 = state.wire112 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire103;
        // wire132 is reused for wire42 & ~(wire110 & ~wire121), which is kept for the later
        // rebuild of wire103.
        state.wire132 = state.wire110 & ~state.wire121;
        state.wire132 = state.wire42 & ~state.wire132;
        state.wire133 = state.wire42 & state.wire121;
        state.wire133 = state.wire103 | state.wire133;
        state.wire133 = state.wire130 ^ state.wire133;
        state.wire125 = state.wire133 ^ state.wire125;
        state.wire117 = state.wire125 ^ state.wire117;
        // wire134 absorbs wire117 and is the selector of the long block that follows. Most gates
        // there are wire134 ANDed with a wire65 and wire54 combination, often widened by wire89.
        state.wire134 = state.wire117 ^ state.wire134;
        state.wire39 = state.wire134 & state.wire39;
        state.wire39 = state.wire20 ^ state.wire39;
        state.wire39 = state.wire89 | state.wire39;
        // wire117 becomes wire134 & ~wire20 XORed with wire20, which is wire134 | wire20.
        state.wire117 = state.wire134 & ~state.wire20;
        state.wire117 = state.wire20 ^ state.wire117;
        state.wire125 = state.wire89 | state.wire117;
        state.wire133 = state.wire134 & ~state.wire20;
        state.wire130 = state.wire134 & state.wire20;
        state.wire130 = state.wire54 ^ state.wire130;
        state.wire78 = state.wire134 & state.wire78;
        state.wire78 = state.wire109 ^ state.wire78;
        state.wire109 = state.wire134 & state.wire65;
        state.wire109 = state.wire59 ^ state.wire109;
        // wire135 and wire136 start as the same wire89 | wire109 and later absorb different
        // values, wire98 and wire130.
        state.wire135 = state.wire89 | state.wire109;
        state.wire136 = state.wire89 | state.wire109;
        state.wire137 = state.wire134 & state.wire59;
        state.wire24 = state.wire137 ^ state.wire24;
        state.wire137 = state.wire134 & state.wire34;
        state.wire138 = state.wire134 & state.wire65;
        state.wire138 = state.wire138 & ~state.wire89;
        state.wire138 = state.wire130 ^ state.wire138;
        state.wire123 = state.wire134 & ~state.wire123;
        state.wire123 = state.wire64 ^ state.wire123;
        state.wire123 = state.wire57 & state.wire123;
        // wire34 absorbs wire134 and then wire89 and wire117.
        state.wire34 = state.wire34 ^ state.wire134;
        state.wire34 = state.wire89 | state.wire34;
        state.wire34 = state.wire117 ^ state.wire34;
        // wire117 is rebuilt as wire134 & wire20 XORed with wire20, which is wire20 & ~wire134,
        // before the ~wire89 mask.
        state.wire117 = state.wire134 & state.wire20;
        state.wire117 = state.wire20 ^ state.wire117;
        state.wire117 = state.wire117 & ~state.wire89;
        state.wire64 = state.wire89 & ~state.wire134;
        // wire20 is overwritten several times in this block, so the gates reading it must keep
        // their relative order.
        state.wire20 = state.wire134 & state.wire20;
        state.wire20 = state.wire65 ^ state.wire20;
        state.wire20 = state.wire89 | state.wire20;
        state.wire130 = state.wire134 & ~state.wire65;
        state.wire130 = state.wire54 ^ state.wire130;
        state.wire139 = state.wire130 & state.wire89;
        state.wire139 = state.wire109 ^ state.wire139;
        state.wire136 = state.wire130 ^ state.wire136;
        state.wire98 = state.wire134 & state.wire98;
        state.wire98 = state.wire10 ^ state.wire98;
        state.wire135 = state.wire98 ^ state.wire135;
        state.wire98 = state.wire134 & ~state.wire54;
        state.wire98 = state.wire65 ^ state.wire98;
        state.wire20 = state.wire98 ^ state.wire20;
        // Reads wire128 complemented under wire134, and the result goes with wire70 back into
        // wire128.
        state.wire128 = state.wire134 & ~state.wire128;
        state.wire128 = state.wire70 ^ state.wire128;
        state.wire98 = state.wire134 & ~state.wire65;
        state.wire98 = state.wire10 ^ state.wire98;
        state.wire81 = state.wire134 & ~state.wire81;
        state.wire81 = state.wire62 ^ state.wire81;
        state.wire123 = state.wire81 ^ state.wire123;
        // wire118 absorbs wire123 into its incoming value, which was read earlier for the wire116
        // gate.
        state.wire118 = state.wire123 ^ state.wire118;
        state.wire123 = state.wire134 & ~state.wire59;
        state.wire123 = state.wire11 ^ state.wire123;
        state.wire123 = state.wire89 | state.wire123;
        state.wire123 = state.wire98 ^ state.wire123;
        // This line and the next give wire65 & ~wire134.
        state.wire98 = state.wire134 & state.wire65;
        state.wire98 = state.wire65 ^ state.wire98;
        state.wire125 = state.wire98 ^ state.wire125;
        // wire75 becomes wire70 ^ (wire75 | wire134).
        state.wire75 = state.wire75 | state.wire134;
        state.wire75 = state.wire70 ^ state.wire75;
        state.wire122 = state.wire134 & ~state.wire122;
        state.wire122 = state.wire13 ^ state.wire122;
        state.wire122 = state.wire122 & state.wire57;
        state.wire122 = state.wire78 ^ state.wire122;
        // wire86 absorbs wire122 into its incoming value. The many gates above that used wire86 as
        // a mask therefore saw that incoming value.
        state.wire86 = state.wire122 ^ state.wire86;
        state.wire17 = state.wire134 & state.wire17;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire17 = state.wire57 & ~state.wire17;
        state.wire17 = state.wire128 ^ state.wire17;
        // wire17 is XORed with wire140, and wire128 is set to its complement. wire25 and wire75
        // below follow the same pattern with wire103.
        state.wire17 = state.wire17 ^ state.wire140;
        state.wire128 = ~state.wire17;
        state.wire25 = state.wire134 & ~state.wire25;
        state.wire25 = state.wire127 ^ state.wire25;
        state.wire25 = state.wire57 & ~state.wire25;
        state.wire25 = state.wire75 ^ state.wire25;
        state.wire25 = state.wire25 ^ state.wire103;
        state.wire75 = ~state.wire25;
        // wire59 absorbs wire134, and wire39 then absorbs wire59.
        state.wire59 = state.wire59 ^ state.wire134;
        state.wire39 = state.wire59 ^ state.wire39;
        // Reads the incoming wire141. wire120 combines it and is then widened by wire48.
        state.wire141 = state.wire110 & state.wire141;
        state.wire141 = state.wire115 ^ state.wire141;
        state.wire120 = state.wire141 ^ state.wire120;
        state.wire120 = state.wire48 | state.wire120;
        state.wire141 = state.wire42 & state.wire110;
        state.wire141 = state.wire110 ^ state.wire141;
        state.wire141 = state.wire141 & ~state.wire103;
        state.wire141 = state.wire43 ^ state.wire141;
        state.wire141 = state.wire115 | state.wire141;
        state.wire59 = state.wire42 & ~state.wire110;
        state.wire59 = state.wire59 & ~state.wire103;
        // Reads the incoming wire111 again, still unchanged since its earlier read, and folds
        // wire142 into it on the way to wire38.
        state.wire111 = state.wire110 & ~state.wire111;
        state.wire111 = state.wire142 ^ state.wire111;
        state.wire40 = state.wire111 ^ state.wire40;
        state.wire120 = state.wire40 ^ state.wire120;
        // wire38 absorbs wire120, so the many mask reads of wire38 above saw its incoming value.
        // Below it selects against wire72 and wire28.
        state.wire38 = state.wire120 ^ state.wire38;
        // wire120 and wire40 both take wire38 & ~wire72 and later absorb different values.
        state.wire120 = state.wire38 & ~state.wire72;
        state.wire40 = state.wire38 & ~state.wire72;
        state.wire143 = state.wire110 & ~state.wire143;
        state.wire143 = state.wire114 ^ state.wire143;
        state.wire143 = state.wire143 & ~state.wire113;
        state.wire144 = state.wire110 & ~state.wire144;
        state.wire144 = state.wire145 ^ state.wire144;
        state.wire129 = state.wire144 ^ state.wire129;
        state.wire129 = state.wire129 & ~state.wire48;
        state.wire129 = state.wire12 ^ state.wire129;
        // wire146 absorbs wire129 and selects four pairs below. The results wire6, wire18 and
        // wire147 are followed by their complements in wire14, wire27 and wire96, and the fourth
        // result is absorbed into wire87.
        state.wire146 = state.wire129 ^ state.wire146;
        state.wire14 = state.wire146 & ~state.wire14;
        state.wire14 = state.wire94 ^ state.wire14;
        // wire6 is overwritten here, after all its reads as a mask above, and wire14 is set to its
        // complement.
        state.wire6 = state.wire14 ^ state.wire6;
        state.wire14 = ~state.wire6;
        state.wire18 = state.wire146 & state.wire18;
        state.wire18 = state.wire27 ^ state.wire18;
        // wire18 is XORed with wire115, and wire27 is set to its complement.
        state.wire18 = state.wire18 ^ state.wire115;
        state.wire27 = ~state.wire18;
        state.wire96 = state.wire146 & ~state.wire96;
        state.wire96 = state.wire95 ^ state.wire96;
        state.wire147 = state.wire96 ^ state.wire147;
        state.wire96 = ~state.wire147;
        state.wire97 = state.wire146 & state.wire97;
        state.wire97 = state.wire69 ^ state.wire97;
        state.wire87 = state.wire97 ^ state.wire87;
        // wire97 first carries wire110 ^ wire42 into wire126 and then wire43 | wire110 into the
        // following gates. It is narrowed to wire43 & ~wire110 only after them.
        state.wire97 = state.wire110 ^ state.wire42;
        state.wire126 = state.wire97 ^ state.wire126;
        state.wire97 = state.wire43 | state.wire110;
        state.wire69 = state.wire42 & ~state.wire97;
        state.wire69 = state.wire121 ^ state.wire69;
        state.wire121 = state.wire42 & state.wire97;
        state.wire121 = state.wire97 ^ state.wire121;
        state.wire121 = state.wire103 | state.wire121;
        state.wire121 = state.wire69 ^ state.wire121;
        state.wire119 = state.wire97 ^ state.wire119;
        state.wire119 = state.wire119 & ~state.wire115;
        state.wire119 = state.wire121 ^ state.wire119;
        state.wire121 = state.wire42 & ~state.wire97;
        state.wire121 = state.wire43 ^ state.wire121;
        state.wire121 = state.wire121 & ~state.wire103;
        state.wire121 = state.wire19 ^ state.wire121;
        state.wire80 = state.wire121 ^ state.wire80;
        state.wire121 = state.wire42 & ~state.wire97;
        state.wire121 = state.wire112 ^ state.wire121;
        state.wire121 = state.wire121 & state.wire103;
        state.wire121 = state.wire43 ^ state.wire121;
        state.wire141 = state.wire121 ^ state.wire141;
        state.wire141 = state.wire141 | state.wire104;
        state.wire141 = state.wire119 ^ state.wire141;
        // wire28 absorbs wire141. The gates that follow derive from wire28, wire29, wire38, wire41
        // and wire72 the combinations used in the wire32 block.
        state.wire28 = state.wire141 ^ state.wire28;
        state.wire141 = state.wire28 & ~state.wire41;
        state.wire119 = state.wire28 & ~state.wire72;
        state.wire121 = state.wire28 & ~state.wire119;
        state.wire121 = state.wire38 & ~state.wire121;
        state.wire40 = state.wire119 ^ state.wire40;
        state.wire112 = state.wire119 ^ state.wire38;
        state.wire19 = state.wire38 & state.wire119;
        state.wire69 = state.wire38 & state.wire119;
        // Some values are produced twice: wire28 & ~wire41 into wire141 and wire95, and wire38 &
        // wire119 into wire19 and wire69. Each copy is then combined differently.
        state.wire95 = state.wire28 & ~state.wire41;
        state.wire95 = state.wire29 ^ state.wire95;
        state.wire94 = state.wire28 & ~state.wire29;
        state.wire129 = state.wire28 ^ state.wire29;
        state.wire12 = state.wire41 | state.wire129;
        state.wire144 = state.wire129 & ~state.wire41;
        state.wire145 = state.wire41 | state.wire129;
        state.wire114 = state.wire129 & ~state.wire41;
        state.wire111 = state.wire38 & state.wire28;
        state.wire127 = state.wire38 & ~state.wire28;
        state.wire33 = state.wire41 | state.wire28;
        state.wire33 = state.wire129 ^ state.wire33;
        // wire129 = wire29 | wire28 widens wire122. It then becomes (wire29 | wire28) & ~wire29,
        // which equals wire28 & ~wire29.
        state.wire129 = state.wire29 | state.wire28;
        state.wire122 = state.wire41 | state.wire129;
        state.wire129 = state.wire129 & ~state.wire29;
        state.wire78 = state.wire41 | state.wire129;
        state.wire122 = state.wire129 ^ state.wire122;
        state.wire129 = state.wire38 & state.wire28;
        state.wire13 = state.wire38 & ~state.wire28;
        // wire70 = wire72 | wire28 is read by four gates before being rebuilt as wire119 ^ (wire38
        // & ~wire28).
        state.wire70 = state.wire72 | state.wire28;
        state.wire98 = state.wire70 ^ state.wire38;
        state.wire11 = state.wire38 & ~state.wire70;
        state.wire11 = state.wire72 ^ state.wire11;
        state.wire81 = state.wire38 & ~state.wire70;
        state.wire120 = state.wire70 ^ state.wire120;
        state.wire120 = state.wire65 & ~state.wire120;
        state.wire70 = state.wire38 & ~state.wire28;
        state.wire70 = state.wire119 ^ state.wire70;
        // wire62 = wire28 & wire29 makes wire10 = wire29 & ~wire28, the same value as wire151
        // below.
        state.wire62 = state.wire28 & state.wire29;
        state.wire10 = state.wire29 & ~state.wire62;
        state.wire12 = state.wire10 ^ state.wire12;
        state.wire114 = state.wire10 ^ state.wire114;
        state.wire130 = state.wire41 | state.wire10;
        state.wire130 = state.wire10 ^ state.wire130;
        state.wire4 = state.wire62 ^ state.wire4;
        // wire62 = wire72 & ~wire28 is shared by many gates. wire109 = wire62 | wire28 equals
        // wire72 | wire28.
        state.wire62 = state.wire72 & ~state.wire28;
        state.wire10 = state.wire38 & ~state.wire62;
        state.wire121 = state.wire62 ^ state.wire121;
        state.wire129 = state.wire62 ^ state.wire129;
        state.wire69 = state.wire62 ^ state.wire69;
        state.wire109 = state.wire62 | state.wire28;
        state.wire19 = state.wire109 ^ state.wire19;
        state.wire10 = state.wire109 ^ state.wire10;
        state.wire10 = state.wire65 & state.wire10;
        // This line and the next give wire62 | wire38.
        state.wire109 = state.wire38 & ~state.wire62;
        state.wire109 = state.wire62 ^ state.wire109;
        state.wire148 = state.wire38 & state.wire62;
        state.wire148 = state.wire119 ^ state.wire148;
        state.wire13 = state.wire62 ^ state.wire13;
        state.wire149 = state.wire62 ^ state.wire38;
        state.wire150 = state.wire38 & state.wire28;
        state.wire150 = state.wire72 ^ state.wire150;
        state.wire151 = state.wire72 ^ state.wire28;
        state.wire152 = state.wire38 & state.wire151;
        state.wire152 = state.wire72 ^ state.wire152;
        state.wire153 = state.wire151 ^ state.wire38;
        state.wire127 = state.wire151 ^ state.wire127;
        state.wire151 = state.wire29 & ~state.wire28;
        state.wire141 = state.wire151 ^ state.wire141;
        state.wire154 = state.wire28 ^ state.wire41;
        // wire97 becomes wire43 & ~wire110 and widens the incoming wire103 before wire103 is
        // reassigned. wire155 absorbs the result.
        state.wire97 = state.wire97 & ~state.wire110;
        state.wire103 = state.wire103 | state.wire97;
        state.wire103 = state.wire132 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire115;
        state.wire132 = state.wire42 & ~state.wire110;
        state.wire132 = state.wire110 ^ state.wire132;
        state.wire131 = state.wire132 ^ state.wire131;
        state.wire103 = state.wire131 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire104;
        state.wire103 = state.wire80 ^ state.wire103;
        state.wire155 = state.wire103 ^ state.wire155;
        // wire88 & ~wire155 is computed four times and wire155 | wire88 twice, into separate
        // fields.
        state.wire103 = state.wire88 & ~state.wire155;
        state.wire80 = state.wire88 ^ state.wire155;
        state.wire131 = state.wire155 | state.wire88;
        state.wire132 = state.wire88 & ~state.wire155;
        state.wire156 = state.wire155 | state.wire88;
        state.wire157 = state.wire88 & ~state.wire155;
        // This line and the next give wire88 & wire155, because the XOR with wire88 removes the
        // lanes where wire155 was clear. For wire88=1, wire155=0 it is 1 ^ 1 = 0; for wire155=1 it
        // is 1 ^ 0 = 1.
        state.wire158 = state.wire88 & ~state.wire155;
        state.wire158 = state.wire88 ^ state.wire158;
        state.wire158 = state.wire158 & state.wire124;
        state.wire158 = state.wire90 & ~state.wire158;
        // Reads the incoming wire159 and wire142 and, through wire143 and wire116, folds them into
        // wire32.
        state.wire159 = state.wire110 & ~state.wire159;
        state.wire159 = state.wire142 ^ state.wire159;
        state.wire143 = state.wire159 ^ state.wire143;
        state.wire143 = state.wire143 | state.wire48;
        state.wire143 = state.wire116 ^ state.wire143;
        // wire32 absorbs wire143. Together with wire30, wire58, wire101 and wire107 it selects the
        // gates of the block that follows.
        state.wire32 = state.wire143 ^ state.wire32;
        state.wire143 = state.wire21 & ~state.wire32;
        state.wire143 = state.wire30 ^ state.wire143;
        state.wire143 = state.wire101 | state.wire143;
        // This line and the next give wire52 & wire32.
        state.wire116 = state.wire52 & ~state.wire32;
        state.wire116 = state.wire52 ^ state.wire116;
        state.wire159 = state.wire116 & ~state.wire101;
        state.wire94 = state.wire94 & state.wire32;
        state.wire94 = state.wire130 ^ state.wire94;
        state.wire94 = state.wire30 & state.wire94;
        state.wire142 = state.wire32 | state.wire21;
        state.wire142 = state.wire58 ^ state.wire142;
        state.wire142 = state.wire101 & ~state.wire142;
        state.wire144 = state.wire32 & ~state.wire144;
        state.wire144 = state.wire122 ^ state.wire144;
        state.wire122 = state.wire26 & ~state.wire32;
        // This line and the next give wire32 & ~wire30.
        state.wire160 = state.wire32 | state.wire30;
        state.wire160 = state.wire30 ^ state.wire160;
        state.wire159 = state.wire160 ^ state.wire159;
        state.wire16 = state.wire160 ^ state.wire16;
        state.wire16 = state.wire107 & ~state.wire16;
        state.wire16 = state.wire159 ^ state.wire16;
        state.wire160 = state.wire160 & ~state.wire101;
        // The mask wire101 & ~wire159, with wire159 = wire32 | wire58, is built three times, and
        // the last copy overwrites wire159 itself.
        state.wire159 = state.wire32 | state.wire58;
        state.wire161 = state.wire101 & ~state.wire159;
        state.wire161 = state.wire26 ^ state.wire161;
        state.wire161 = state.wire107 & state.wire161;
        state.wire162 = state.wire101 & ~state.wire159;
        state.wire162 = state.wire122 ^ state.wire162;
        state.wire161 = state.wire162 ^ state.wire161;
        state.wire159 = state.wire101 & ~state.wire159;
        state.wire159 = state.wire30 ^ state.wire159;
        state.wire159 = state.wire107 & ~state.wire159;
        // wire56 is widened by wire32 and XORed with wire21 before wire23 absorbs it.
        state.wire56 = state.wire32 | state.wire56;
        state.wire56 = state.wire21 ^ state.wire56;
        state.wire23 = state.wire56 ^ state.wire23;
        state.wire159 = state.wire23 ^ state.wire159;
        // wire23 is reused as wire68 ^ wire32 after its previous value was folded into wire159.
        state.wire23 = state.wire68 ^ state.wire32;
        state.wire160 = state.wire23 ^ state.wire160;
        state.wire12 = state.wire12 & ~state.wire32;
        state.wire12 = state.wire130 ^ state.wire12;
        state.wire12 = state.wire30 & ~state.wire12;
        state.wire130 = state.wire71 & ~state.wire32;
        state.wire130 = state.wire52 ^ state.wire130;
        state.wire74 = state.wire130 ^ state.wire74;
        state.wire74 = state.wire107 & state.wire74;
        state.wire143 = state.wire130 ^ state.wire143;
        state.wire71 = state.wire71 & ~state.wire32;
        state.wire71 = state.wire101 & ~state.wire71;
        state.wire71 = state.wire23 ^ state.wire71;
        state.wire95 = state.wire32 & state.wire95;
        state.wire95 = state.wire154 ^ state.wire95;
        // wire154 is reused as wire101 | wire32 after its earlier value, wire28 ^ wire41, was
        // consumed by wire95.
        state.wire154 = state.wire101 | state.wire32;
        state.wire74 = state.wire154 ^ state.wire74;
        state.wire145 = state.wire32 | state.wire145;
        state.wire145 = state.wire151 ^ state.wire145;
        state.wire145 = state.wire30 & state.wire145;
        state.wire145 = state.wire95 ^ state.wire145;
        state.wire151 = state.wire32 & state.wire151;
        state.wire151 = state.wire78 ^ state.wire151;
        state.wire151 = state.wire30 & ~state.wire151;
        state.wire151 = state.wire144 ^ state.wire151;
        state.wire144 = state.wire52 & ~state.wire32;
        state.wire144 = state.wire68 ^ state.wire144;
        state.wire144 = state.wire144 & ~state.wire101;
        state.wire144 = state.wire116 ^ state.wire144;
        state.wire144 = state.wire107 & ~state.wire144;
        state.wire141 = state.wire32 & state.wire141;
        state.wire141 = state.wire33 ^ state.wire141;
        state.wire12 = state.wire141 ^ state.wire12;
        state.wire114 = state.wire32 & ~state.wire114;
        state.wire114 = state.wire4 ^ state.wire114;
        state.wire94 = state.wire114 ^ state.wire94;
        state.wire114 = state.wire21 & ~state.wire32;
        state.wire114 = state.wire26 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire101;
        state.wire114 = state.wire23 ^ state.wire114;
        state.wire144 = state.wire114 ^ state.wire144;
        state.wire68 = state.wire32 | state.wire68;
        state.wire68 = state.wire21 ^ state.wire68;
        state.wire142 = state.wire68 ^ state.wire142;
        state.wire142 = state.wire107 & ~state.wire142;
        state.wire142 = state.wire160 ^ state.wire142;
        // This line and the next give wire58 & wire32.
        state.wire160 = state.wire58 & ~state.wire32;
        state.wire160 = state.wire58 ^ state.wire160;
        state.wire160 = state.wire160 & ~state.wire101;
        state.wire160 = state.wire32 ^ state.wire160;
        state.wire160 = state.wire107 & state.wire160;
        state.wire160 = state.wire143 ^ state.wire160;
        // wire52 becomes (wire107 & ~(wire52 & ~wire32 & wire101)) ^ wire71.
        state.wire52 = state.wire52 & ~state.wire32;
        state.wire52 = state.wire52 & state.wire101;
        state.wire52 = state.wire107 & ~state.wire52;
        state.wire52 = state.wire71 ^ state.wire52;
        // wire71 = wire42 & wire43 & ~wire110 is XORed into both wire82 and wire59.
        state.wire71 = state.wire43 & ~state.wire110;
        state.wire71 = state.wire42 & state.wire71;
        state.wire82 = state.wire71 ^ state.wire82;
        state.wire82 = state.wire115 | state.wire82;
        state.wire82 = state.wire97 ^ state.wire82;
        state.wire82 = state.wire82 & ~state.wire104;
        state.wire59 = state.wire71 ^ state.wire59;
        state.wire59 = state.wire115 | state.wire59;
        state.wire59 = state.wire126 ^ state.wire59;
        // wire82 absorbs wire59, and wire163 then absorbs wire82.
        state.wire82 = state.wire59 ^ state.wire82;
        state.wire163 = state.wire82 ^ state.wire163;
        // The final gate replaces wire83, which still holds the XOR of wire33 and wire28 taken
        // when it was set, with wire36 & ~wire83.
        state.wire83 = state.wire36 & ~state.wire83;
    }
}
