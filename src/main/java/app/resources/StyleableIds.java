/*
 * Holds fixed integer data in two forms: int constants whose values are small positions, and int
 * arrays of ids read by position. A position is only meaningful with the array it was produced
 * for, so the same number recurs under many unrelated names, and the same id can sit at different
 * positions in different arrays. There are no methods and no instance state. Every field is
 * public, static and final, and the class is abstract, so callers read the fields through the
 * class name and never create an instance of it.
 */
package app.resources;

/**
 * Styleable resource data: attribute index constants and the attribute id arrays they index into.
 */
public abstract class StyleableIds {
    /**
     * A static final int initialized with a literal is a compile-time constant, so Java copies its
     * value into every class that reads it when that class is compiled. Changing a value here has
     * no effect on callers until they are recompiled, which matters because a stale position would
     * silently read a different slot of a rebuilt array.
     */
    public final static int index_A = 6;
    public final static int index_A0 = 18;
    public final static int index_A1 = 41;
    public final static int index_A3 = 1;
    public final static int index_A5 = 9;
    public final static int index_A6 = 12;
    /**
     * index_A7 is 47, while index_A is 6 and index_A0 is 18. The suffix on a name does not let you
     * derive the value, so always use the constant itself rather than computing an offset from a
     * neighbouring name.
     */
    public final static int index_A7 = 47;
    public final static int index_B = 7;
    public final static int index_B0 = 19;
    public final static int index_B3 = 2;
    public final static int index_B6 = 14;
    public final static int index_B7 = 48;
    public final static int index_C = 8;
    public final static int index_C0 = 20;
    public final static int index_C3 = 3;
    public final static int index_C7 = 49;
    public final static int index_D = 9;
    public final static int index_D0 = 21;
    public final static int index_D1 = 0;
    public final static int index_D3 = 4;
    /**
     * index_D6 and index_F6 are both 0, as are many other constants. Two names with the same value
     * point to the same slot only when they are used with the same array. Used with different
     * arrays, they name unrelated entries.
     */
    public final static int index_D6 = 0;
    public final static int index_D7 = 50;
    public final static int index_E = 10;
    public final static int index_E0 = 23;
    public final static int index_E1 = 1;
    public final static int index_E3 = 5;
    public final static int index_E7 = 51;
    public final static int index_F = 11;
    public final static int index_F1 = 2;
    public final static int index_F3 = 6;
    public final static int index_F6 = 0;
    public final static int index_F7 = 52;
    public final static int index_G = 12;
    public final static int index_G3 = 7;
    public final static int index_G6 = 1;
    public final static int index_G7 = 53;
    public final static int index_H = 13;
    public final static int index_H1 = 0;
    public final static int index_H2 = 0;
    public final static int index_H3 = 8;
    public final static int index_H6 = 2;
    public final static int index_H7 = 54;
    public final static int index_I = 14;
    public final static int index_I1 = 1;
    public final static int index_I2 = 1;
    public final static int index_I3 = 9;
    public final static int index_I6 = 3;
    public final static int index_I7 = 55;
    public final static int index_J = 15;
    public final static int index_J0 = 0;
    public final static int index_J2 = 2;
    public final static int index_J5 = 0;
    public final static int index_J6 = 4;
    public final static int index_J7 = 56;
    public final static int index_K = 16;
    public final static int index_K1 = 0;
    public final static int index_K2 = 3;
    public final static int index_K5 = 1;
    public final static int index_K6 = 5;
    public final static int index_K7 = 57;
    public final static int index_L = 17;
    public final static int index_L1 = 1;
    public final static int index_L2 = 4;
    public final static int index_L3 = 0;
    public final static int index_L5 = 2;
    public final static int index_L6 = 6;
    public final static int index_L7 = 58;
    public final static int index_M = 18;
    public final static int index_M0 = 0;
    public final static int index_M1 = 2;
    public final static int index_M2 = 5;
    public final static int index_M3 = 1;
    public final static int index_M4 = 0;
    public final static int index_M6 = 7;
    public final static int index_M7 = 59;
    public final static int index_N = 19;
    public final static int index_N0 = 1;
    public final static int index_N2 = 6;
    public final static int index_N3 = 2;
    public final static int index_N5 = 0;
    public final static int index_N6 = 8;
    public final static int index_N7 = 60;
    public final static int index_O = 20;
    public final static int index_O0 = 2;
    public final static int index_O3 = 3;
    public final static int index_O5 = 1;
    public final static int index_O6 = 9;
    public final static int index_O7 = 61;
    public final static int index_P = 21;
    public final static int index_P0 = 3;
    public final static int index_P2 = 0;
    public final static int index_P3 = 4;
    public final static int index_P5 = 2;
    public final static int index_P6 = 10;
    /**
     * index_P7 jumps to 64 straight after index_O7 at 61, so consecutive names are not always
     * consecutive positions. Code that walks these constants as if they formed an unbroken range
     * would skip or misread slots.
     */
    public final static int index_P7 = 64;
    public final static int index_Q = 22;
    public final static int index_Q0 = 4;
    public final static int index_Q2 = 1;
    public final static int index_Q3 = 6;
    public final static int index_Q4 = 0;
    public final static int index_Q5 = 3;
    public final static int index_Q6 = 11;
    public final static int index_Q7 = 65;
    public final static int index_R = 23;
    public final static int index_R0 = 5;
    public final static int index_R2 = 2;
    public final static int index_R3 = 7;
    public final static int index_R5 = 4;
    public final static int index_R6 = 12;
    public final static int index_R7 = 66;
    public final static int index_S = 24;
    public final static int index_S0 = 6;
    public final static int index_S2 = 3;
    public final static int index_S3 = 8;
    public final static int index_S5 = 5;
    public final static int index_S6 = 13;
    public final static int index_S7 = 67;
    public final static int index_T = 25;
    public final static int index_T0 = 7;
    public final static int index_T2 = 4;
    public final static int index_T3 = 9;
    public final static int index_T4 = 0;
    public final static int index_T5 = 6;
    public final static int index_T6 = 14;
    public final static int index_T7 = 68;
    public final static int index_U = 26;
    public final static int index_U0 = 8;
    public final static int index_U2 = 5;
    public final static int index_U3 = 10;
    public final static int index_U5 = 7;
    public final static int index_U6 = 15;
    public final static int index_U7 = 69;
    public final static int index_V0 = 9;
    public final static int index_V2 = 6;
    public final static int index_V5 = 8;
    public final static int index_V6 = 16;
    public final static int index_V7 = 70;
    /**
     * The uppercase constants run upward one at a time from index_A at 6 to index_U at 26. index_W
     * through index_Z then restart at 1 through 4, and index_u through index_z take 0 through 5.
     * Alphabetical order of the names therefore says nothing about numeric order.
     */
    public final static int index_W = 1;
    public final static int index_W0 = 10;
    public final static int index_W2 = 7;
    public final static int index_W5 = 9;
    public final static int index_W6 = 17;
    public final static int index_W7 = 71;
    public final static int index_X = 2;
    public final static int index_X0 = 11;
    public final static int index_X2 = 8;
    public final static int index_X4 = 0;
    public final static int index_X5 = 10;
    public final static int index_X6 = 18;
    public final static int index_X7 = 72;
    public final static int index_Y = 3;
    public final static int index_Y0 = 12;
    public final static int index_Y2 = 9;
    public final static int index_Y3 = 0;
    public final static int index_Y4 = 1;
    public final static int index_Y5 = 11;
    public final static int index_Y6 = 19;
    /**
     * At 73, index_Y7 is the largest value among these constants. Any array read with it must hold
     * at least 74 ids, or Java throws ArrayIndexOutOfBoundsException. attrs_E6 holds exactly 74,
     * nine rows of eight plus two, so 73 is its final slot.
     */
    public final static int index_Y7 = 73;
    public final static int index_Z = 4;
    public final static int index_Z0 = 13;
    public final static int index_Z2 = 10;
    public final static int index_Z3 = 1;
    public final static int index_Z4 = 2;
    public final static int index_Z5 = 12;
    public final static int index_Z6 = 20;
    public final static int index_a0 = 5;
    public final static int index_a1 = 14;
    public final static int index_a3 = 11;
    public final static int index_a5 = 3;
    public final static int index_a6 = 13;
    public final static int index_a7 = 21;
    /**
     * index_a8, index_b8 and index_c8 take 0, 1 and 2. These are the first three slots of
     * whichever array they are used with, so that array needs at least three entries for index_c8
     * to be valid.
     */
    public final static int index_a8 = 0;
    public final static int index_b0 = 6;
    public final static int index_b1 = 15;
    public final static int index_b3 = 12;
    public final static int index_b4 = 0;
    public final static int index_b5 = 4;
    public final static int index_b6 = 14;
    public final static int index_b7 = 22;
    public final static int index_b8 = 1;
    public final static int index_c0 = 7;
    public final static int index_c1 = 16;
    public final static int index_c2 = 0;
    public final static int index_c3 = 13;
    public final static int index_c4 = 1;
    public final static int index_c5 = 5;
    public final static int index_c6 = 15;
    public final static int index_c7 = 23;
    public final static int index_c8 = 2;
    public final static int index_d0 = 8;
    public final static int index_d1 = 17;
    public final static int index_d2 = 1;
    public final static int index_d3 = 14;
    public final static int index_d5 = 6;
    public final static int index_d6 = 16;
    public final static int index_d7 = 24;
    public final static int index_e0 = 9;
    public final static int index_e1 = 18;
    public final static int index_e3 = 15;
    public final static int index_e5 = 7;
    public final static int index_e6 = 17;
    public final static int index_e7 = 25;
    public final static int index_f1 = 19;
    public final static int index_f3 = 16;
    public final static int index_f4 = 0;
    public final static int index_f5 = 8;
    public final static int index_f6 = 18;
    public final static int index_f7 = 26;
    public final static int index_g1 = 20;
    public final static int index_g2 = 0;
    /**
     * index_g3 and index_g6 are both 19, and index_h3 and index_h6 are both 20. Equal values under
     * sibling names carry no shared meaning unless the array they index is also the same.
     */
    public final static int index_g3 = 19;
    public final static int index_g4 = 1;
    public final static int index_g5 = 9;
    public final static int index_g6 = 19;
    public final static int index_g7 = 27;
    public final static int index_h1 = 21;
    public final static int index_h3 = 20;
    public final static int index_h4 = 2;
    public final static int index_h6 = 20;
    public final static int index_h7 = 28;
    public final static int index_i0 = 0;
    public final static int index_i1 = 22;
    public final static int index_i3 = 21;
    public final static int index_i6 = 21;
    public final static int index_i7 = 29;
    public final static int index_j0 = 1;
    public final static int index_j1 = 23;
    public final static int index_j4 = 0;
    public final static int index_j5 = 2;
    public final static int index_j6 = 22;
    public final static int index_j7 = 30;
    public final static int index_k0 = 2;
    public final static int index_k1 = 24;
    public final static int index_k3 = 0;
    public final static int index_k4 = 1;
    public final static int index_k5 = 3;
    public final static int index_k6 = 23;
    public final static int index_k7 = 31;
    public final static int index_l0 = 3;
    public final static int index_l1 = 25;
    public final static int index_l2 = 0;
    public final static int index_l3 = 1;
    public final static int index_l4 = 2;
    public final static int index_l5 = 4;
    public final static int index_l6 = 24;
    public final static int index_l7 = 32;
    public final static int index_m0 = 4;
    public final static int index_m1 = 26;
    public final static int index_m2 = 1;
    public final static int index_m3 = 2;
    public final static int index_m5 = 5;
    public final static int index_m6 = 25;
    public final static int index_m7 = 33;
    public final static int index_n0 = 5;
    public final static int index_n1 = 27;
    public final static int index_n2 = 2;
    public final static int index_n3 = 3;
    public final static int index_n5 = 6;
    public final static int index_n6 = 26;
    public final static int index_n7 = 34;
    public final static int index_o0 = 6;
    public final static int index_o1 = 28;
    public final static int index_o4 = 0;
    public final static int index_o7 = 35;
    public final static int index_p0 = 7;
    public final static int index_p1 = 29;
    public final static int index_p3 = 1;
    public final static int index_p4 = 1;
    public final static int index_p6 = 0;
    public final static int index_p7 = 36;
    public final static int index_q0 = 8;
    public final static int index_q1 = 30;
    public final static int index_q3 = 2;
    public final static int index_q4 = 2;
    public final static int index_q6 = 1;
    public final static int index_q7 = 37;
    public final static int index_r0 = 9;
    public final static int index_r1 = 31;
    public final static int index_r3 = 3;
    public final static int index_r4 = 3;
    public final static int index_r5 = 0;
    public final static int index_r6 = 2;
    public final static int index_r7 = 38;
    public final static int index_s0 = 10;
    public final static int index_s1 = 32;
    public final static int index_s3 = 4;
    public final static int index_s4 = 4;
    public final static int index_s5 = 1;
    public final static int index_s6 = 3;
    public final static int index_s7 = 39;
    public final static int index_t0 = 11;
    public final static int index_t1 = 33;
    public final static int index_t3 = 5;
    public final static int index_t5 = 2;
    public final static int index_t6 = 4;
    public final static int index_t7 = 40;
    public final static int index_u = 0;
    public final static int index_u0 = 12;
    public final static int index_u1 = 34;
    public final static int index_u3 = 7;
    public final static int index_u5 = 3;
    public final static int index_u6 = 5;
    public final static int index_u7 = 41;
    public final static int index_v = 1;
    public final static int index_v0 = 13;
    public final static int index_v1 = 35;
    public final static int index_v3 = 8;
    public final static int index_v5 = 4;
    public final static int index_v6 = 6;
    public final static int index_v7 = 42;
    public final static int index_w = 2;
    public final static int index_w0 = 14;
    public final static int index_w1 = 36;
    public final static int index_w3 = 9;
    public final static int index_w5 = 5;
    public final static int index_w6 = 7;
    public final static int index_w7 = 43;
    public final static int index_x = 3;
    public final static int index_x0 = 15;
    public final static int index_x1 = 37;
    public final static int index_x3 = 10;
    public final static int index_x5 = 6;
    public final static int index_x6 = 8;
    public final static int index_x7 = 44;
    public final static int index_y = 4;
    public final static int index_y0 = 16;
    /**
     * index_x1 is 37 and index_y1 is 39, so no constant in this lowercase run takes 38. An array
     * read through these names can therefore hold an entry at position 38 that none of them
     * reaches.
     */
    public final static int index_y1 = 39;
    public final static int index_y5 = 7;
    public final static int index_y6 = 9;
    public final static int index_y7 = 45;
    public final static int index_z = 5;
    public final static int index_z0 = 17;
    public final static int index_z1 = 40;
    public final static int index_z3 = 0;
    public final static int index_z5 = 8;
    public final static int index_z6 = 10;
    public final static int index_z7 = 46;
    /**
     * attrs_a holds 29 ids in ascending order, as three rows of eight plus five, so valid
     * positions are 0 through 28. Inserting an id anywhere except the end shifts every later
     * position by one and invalidates any constant that points past the insertion.
     */
    public final static int[] attrs_a = {
            2130968660,2130968667,2130968668,2130968913,2130968914,2130968915,2130968916,2130968917,
            2130968918,2130968959,2130968986,2130968987,2130969021,2130969148,2130969156,2130969162,
            2130969163,2130969167,2130969187,2130969212,2130969338,2130969492,2130969547,2130969566,
            2130969567,2130969701,2130969705,2130969849,2130969863 };
    /**
     * attrs_b holds the single id 16842931, which also opens attrs_W1, attrs_B2 and attrs_F4.
     * Arrays with equal contents are still separate objects, so == between them is false and only
     * Arrays.equals compares their elements.
     */
    public final static int[] attrs_b = {
            16842931 };
    public final static int[] attrs_c = {
            16843071 };
    /**
     * attrs_d has length 0. A loop over it runs zero times, while any indexed read throws
     * ArrayIndexOutOfBoundsException, so callers must check length before reading position 0.
     */
    public final static int[] attrs_d = {
    };
    /**
     * attrs_e holds six ascending ids. It shares 2130968660 and 2130968667 as its first two
     * entries with attrs_a, but its third entry differs, so positions beyond 1 do not line up
     * between the two arrays.
     */
    public final static int[] attrs_e = {
            2130968660,2130968667,2130968828,2130969148,2130969705,2130969863 };
    public final static int[] attrs_f = {
            2130969052,2130969194 };
    public final static int[] attrs_g = {
            16842994,2130968736,2130968739,2130969327,2130969328,2130969488,2130969639,2130969647 };
    /**
     * attrs_h holds the same six ids in the same order as attrs_D5. Either array can be read with
     * the same positions, yet a write to an element of one never appears in the other, because
     * they are distinct objects.
     */
    public final static int[] attrs_h = {
            16843036,16843156,16843157,16843158,16843532,16843533 };
    /**
     * The id 16843161 is at position 1 here, at position 0 in attrs_j and at position 0 in
     * attrs_E5. Looking it up needs the position that belongs to the array being read, not a
     * single number for the id.
     */
    public final static int[] attrs_i = {
            16842960,16843161 };
    public final static int[] attrs_j = {
            16843161,16843849,16843850,16843851 };
    public final static int[] attrs_k = {
            16842964,16843919,16844096,2130969021,2130969053,2130969316,2130969317,2130969318,
            2130969691 };
    public final static int[] attrs_l = {
            2130969682,2130969683,2130969687,2130969688 };
    public final static int[] attrs_m = {
            2130969312,2130969313,2130969314 };
    /**
     * attrs_n is also empty. As with attrs_d, iterating it does nothing and indexing it always
     * throws.
     */
    public final static int[] attrs_n = {
    };
    public final static int[] attrs_o = {
            16843033,2130969671,2130969846,2130969847 };
    public final static int[] attrs_p = {
            16843074,2130969840,2130969841,2130969842 };
    public final static int[] attrs_q = {
            16842804,16843117,16843118,16843119,16843120,16843666,16843667 };
    /**
     * attrs_r holds 22 ascending ids as two rows of eight plus six, so valid positions are 0
     * through 21. Its first id, 16842804, also opens attrs_q, attrs_L0, attrs_Z7, attrs_i4,
     * attrs_U4, attrs_V4 and attrs_e8.
     */
    public final static int[] attrs_r = {
            16842804,2130968653,2130968654,2130968655,2130968656,2130968657,2130968999,2130969000,
            2130969001,2130969002,2130969004,2130969005,2130969006,2130969007,2130969025,2130969087,
            2130969123,2130969132,2130969241,2130969320,2130969755,2130969810 };
    /**
     * attrs_s holds 127 ids, fifteen rows of eight plus a final row of seven, so valid positions
     * are 0 through 126. Its length means an off-by-one in a caller's bound shows up only near the
     * end of the array.
     */
    public final static int[] attrs_s = {
            16842839,16842926,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,
            2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968592,
            2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,
            2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,
            2130968609,2130968610,2130968616,2130968623,2130968624,2130968625,2130968626,2130968651,
            2130968709,2130968728,2130968729,2130968730,2130968731,2130968732,2130968741,2130968742,
            2130968770,2130968781,2130968841,2130968842,2130968843,2130968845,2130968846,2130968847,
            2130968848,2130968873,2130968875,2130968897,2130968928,2130968977,2130968982,2130968983,
            2130968989,2130968994,2130969012,2130969013,2130969017,2130969018,2130969020,2130969162,
            2130969181,2130969323,2130969324,2130969325,2130969326,2130969329,2130969330,2130969331,
            2130969332,2130969333,2130969334,2130969335,2130969336,2130969337,2130969522,2130969523,
            2130969524,2130969546,2130969548,2130969574,2130969576,2130969577,2130969578,2130969603,
            2130969609,2130969611,2130969612,2130969659,2130969660,2130969718,2130969778,2130969780,
            2130969781,2130969782,2130969784,2130969785,2130969786,2130969787,2130969798,2130969799,
            2130969866,2130969867,2130969869,2130969870,2130969929,2130969951,2130969952,2130969953,
            2130969954,2130969955,2130969956,2130969957,2130969958,2130969959,2130969960 };
    /**
     * attrs_t holds 27 ascending ids as three rows of eight plus three, so positions run 0 through
     * 26.
     */
    public final static int[] attrs_t = {
            2130968649,2130968661,2130968671,2130968672,2130968673,2130968674,2130968675,2130968677,
            2130968678,2130968679,2130968680,2130968681,2130968682,2130968683,2130968684,2130968685,
            2130968686,2130968687,2130969164,2130969165,2130969240,2130969418,2130969422,2130969499,
            2130969501,2130969927,2130969928 };
    public final static int[] attrs_V = {
            16843065,2130969153,2130969188,2130969193,2130969432,2130969630,2130969632,2130969878,
            2130969881,2130969888 };
    /**
     * attrs_f0 holds 17 ids, and 2130969021 sits at position 2. attrs_Z1 holds that same id at
     * position 0, another case where one id has different positions in different arrays.
     */
    public final static int[] attrs_f0 = {
            2130968621,2130968669,2130969021,2130969071,2130969072,2130969073,2130969074,2130969075,
            2130969076,2130969077,2130969157,2130969427,2130969491,2130969514,2130969516,2130969517,
            2130969588 };
    public final static int[] attrs_g0 = {
            16843072,2130968903,2130969206,2130969616,2130969624 };
    /**
     * attrs_h0 holds 24 ids and ends with 2130969616, 2130969624 and 2130969629. The first two of
     * those are the whole content of attrs_a4, here at positions 21 and 22 rather than 0 and 1.
     */
    public final static int[] attrs_h0 = {
            16843039,16843040,16843840,2130968669,2130968694,2130968695,2130968696,2130968697,
            2130968698,2130968700,2130968701,2130968702,2130968703,2130969140,2130969365,2130969366,
            2130969367,2130969514,2130969516,2130969517,2130969521,2130969616,2130969624,2130969629 };
    public final static int[] attrs_F0 = {
            2130968630 };
    public final static int[] attrs_G0 = {
            2130969573,2130969627 };
    public final static int[] attrs_H0 = {
            16843071,16843072,2130968745,2130968746,2130968747,2130968749,2130968750,2130968751,
            2130968919,2130968920,2130968922,2130968923,2130968925 };
    public final static int[] attrs_I0 = {
            2130968753,2130968754,2130968755,2130968756,2130968757,2130968758,2130968759,2130968760,
            2130968761,2130968762,2130968763 };
    public final static int[] attrs_K0 = {
            16843016,2130968767,2130968768,2130968769 };
    /**
     * attrs_L0 holds 42 ids as five rows of eight plus two, so positions run 0 through 41.
     */
    public final static int[] attrs_L0 = {
            16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968773,
            2130968774,2130968778,2130968779,2130968782,2130968783,2130968784,2130968786,2130968787,
            2130968788,2130968789,2130968790,2130968791,2130968792,2130968797,2130968798,2130968799,
            2130968801,2130968821,2130968822,2130968823,2130968824,2130968825,2130968826,2130968827,
            2130969039,2130969154,2130969168,2130969173,2130969590,2130969616,2130969624,2130969635,
            2130969800,2130969815 };
    /**
     * attrs_B1 holds seven ascending ids whose last two, 2130969648 and 2130969650, also close
     * attrs_j3, where they sit at positions 2 and 3 instead of 5 and 6.
     */
    public final static int[] attrs_B1 = {
            2130968772,2130968793,2130968794,2130968795,2130969613,2130969648,2130969650 };
    public final static int[] attrs_C1 = {
            2130969189,2130969191,2130969192 };
    public final static int[] attrs_G1 = {
            2130968817,2130968820 };
    public final static int[] attrs_J1 = {
            2130968818,2130969396,2130969614 };
    public final static int[] attrs_N1 = {
            2130968832,2130968833,2130968834,2130968926,2130969055,2130969056,2130969057,2130969058,
            2130969059,2130969060,2130969061,2130969062,2130969070,2130969134,2130969421,2130969597,
            2130969599,2130969692,2130969849,2130969851,2130969852,2130969859,2130969862,2130969865 };
    public final static int[] attrs_O1 = {
            2130969250,2130969251 };
    public final static int[] attrs_P1 = {
            16843173,16843551,16844359,2130968631,2130969236 };
    public final static int[] attrs_Q1 = {
            16843015,2130968733,2130968743,2130968744 };
    /**
     * attrs_R1 holds 124 ids, fifteen rows of eight plus four, so positions run 0 through 123.
     * Much of its run also appears in attrs_S1, attrs_U1 and attrs_z2, but at shifted positions.
     */
    public final static int[] attrs_R1 = {
            16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,
            16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,
            16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,
            16843702,16843770,16843840,2130968638,2130968641,2130968689,2130968690,2130968691,
            2130968765,2130968908,2130968909,2130968998,2130969103,2130969104,2130969105,2130969106,
            2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,2130969114,
            2130969115,2130969117,2130969118,2130969119,2130969120,2130969121,2130969144,2130969252,
            2130969253,2130969254,2130969255,2130969256,2130969257,2130969258,2130969259,2130969260,
            2130969261,2130969262,2130969263,2130969264,2130969265,2130969266,2130969267,2130969268,
            2130969269,2130969270,2130969271,2130969272,2130969273,2130969274,2130969275,2130969276,
            2130969277,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,2130969284,
            2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,
            2130969293,2130969294,2130969295,2130969296,2130969297,2130969299,2130969300,2130969301,
            2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969310,2130969315,
            2130969482,2130969483,2130969530,2130969538,2130969544,2130969568,2130969569,2130969570,
            2130969891,2130969893,2130969895,2130969934 };
    /**
     * attrs_S1 holds 115 ids, fourteen rows of eight plus three. Its leading ids differ from
     * attrs_R1 after position 0, so the shared run starting at 2130969103 lands at different
     * positions in the two arrays.
     */
    public final static int[] attrs_S1 = {
            16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,
            16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,
            16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,
            16844092,2130968689,2130968690,2130968691,2130968765,2130968805,2130968806,2130968807,
            2130968808,2130968809,2130968905,2130968908,2130968909,2130969103,2130969104,2130969105,
            2130969106,2130969107,2130969108,2130969109,2130969110,2130969111,2130969112,2130969113,
            2130969114,2130969115,2130969117,2130969118,2130969119,2130969120,2130969121,2130969144,
            2130969244,2130969252,2130969253,2130969254,2130969255,2130969256,2130969257,2130969258,
            2130969259,2130969260,2130969261,2130969262,2130969263,2130969264,2130969265,2130969266,
            2130969267,2130969268,2130969269,2130969270,2130969271,2130969272,2130969273,2130969274,
            2130969275,2130969276,2130969277,2130969278,2130969279,2130969280,2130969281,2130969282,
            2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,
            2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969297,2130969299,
            2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,
            2130969310,2130969311,2130969315 };
    public final static int[] attrs_T1 = {
            2130968911,2130969543 };
    /**
     * attrs_U1 holds 122 ids and repeats the first 13 of attrs_R1, then inserts 16843189 and
     * 16843190. Every later shared id moves two places: 16843551 is at position 13 in attrs_R1 but
     * at 15 here.
     */
    public final static int[] attrs_U1 = {
            16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,
            16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,
            16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,
            16843560,16843701,16843702,16843770,16843840,2130968638,2130968641,2130968689,
            2130968690,2130968691,2130968765,2130968904,2130968908,2130968909,2130968976,2130968998,
            2130969103,2130969104,2130969105,2130969106,2130969107,2130969108,2130969109,2130969110,
            2130969111,2130969112,2130969113,2130969114,2130969115,2130969117,2130969118,2130969119,
            2130969120,2130969121,2130969144,2130969252,2130969253,2130969254,2130969255,2130969256,
            2130969257,2130969258,2130969259,2130969260,2130969261,2130969262,2130969263,2130969264,
            2130969265,2130969266,2130969267,2130969268,2130969269,2130969271,2130969272,2130969273,
            2130969274,2130969275,2130969276,2130969277,2130969278,2130969279,2130969280,2130969281,
            2130969282,2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,
            2130969290,2130969291,2130969292,2130969294,2130969295,2130969296,2130969297,2130969299,
            2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,
            2130969310,2130969315,2130969482,2130969483,2130969530,2130969538,2130969544,2130969570,
            2130969893,2130969895 };
    public final static int[] attrs_V1 = {
            2130969235,2130969690 };
    /**
     * attrs_W1 holds seven ids and starts with 16842931, the sole entry of attrs_b. The remaining
     * six ascend from 2130969247 to 2130969309.
     */
    public final static int[] attrs_W1 = {
            16842931,2130969247,2130969248,2130969249,2130969298,2130969308,2130969309 };
    public final static int[] attrs_X1 = {
            2130968648,2130968953,2130968954,2130968955,2130968956,2130968957,2130968958,2130968960,
            2130968961,2130968962,2130969429 };
    public final static int[] attrs_Y1 = {
            2130968646,2130968647,2130968688,2130968840,2130969003,2130969139,2130969658,2130969821 };
    /**
     * attrs_Z1 holds only 2130969021. The same id appears inside attrs_a, attrs_k, attrs_f0,
     * attrs_a2, attrs_e2, attrs_O2, attrs_D4, attrs_F4, attrs_U4 and attrs_q5, each time at a
     * position of its own.
     */
    public final static int[] attrs_Z1 = {
            2130969021 };
    public final static int[] attrs_a2 = {
            2130968831,2130969021,2130969063,2130969064,2130969154,2130969635,2130969640 };
    /**
     * attrs_b2 holds two ids, and its first, 2130968692, is the only entry of attrs_f2. Position 0
     * therefore reads the same id from both arrays, while position 1 exists only here.
     */
    public final static int[] attrs_b2 = {
            2130968692,2130968693 };
    public final static int[] attrs_e2 = {
            16842766,2130968669,2130968670,2130968708,2130969021,2130969039,2130969078,2130969079,
            2130969154,2130969166,2130969420,2130969564,2130969590,2130969616,2130969624,2130969635,
            2130969919 };
    public final static int[] attrs_f2 = {
            2130968692 };
    public final static int[] attrs_h2 = {
            2130969223,2130969321 };
    public final static int[] attrs_i2 = {
            2130969124,2130969125,2130969126,2130969127,2130969128,2130969129,2130969130 };
    public final static int[] attrs_j2 = {
            16844082,16844083,16844095,16844143,16844144,2130969122,2130969131,2130969132,
            2130969133,2130969900 };
    public final static int[] attrs_k2 = {
            16843017,16843264,2130969136 };
    /**
     * attrs_o2 holds 16842755, 16842960, 16842961, and attrs_p2 below is the same list without the
     * middle id. As a result, 16842961 is at position 2 here but at position 1 in attrs_p2.
     */
    public final static int[] attrs_o2 = {
            16842755,16842960,16842961 };
    public final static int[] attrs_p2 = {
            16842755,16842961 };
    /**
     * attrs_q2 holds twelve ascending ids as one row of eight plus four, so positions run 0
     * through 11.
     */
    public final static int[] attrs_q2 = {
            16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,
            16844048,16844049,16844050,16844051 };
    public final static int[] attrs_r2 = {
            16843173,16844052 };
    public final static int[] attrs_s2 = {
            2130968636,2130968704,2130968727,2130968927,2130968948,2130969182,2130969183,2130969184,
            2130969185,2130969512,2130969592,2130969593,2130969594,2130969943 };
    /**
     * attrs_t2 holds eight ids. Its first six match, in order, the last ids of attrs_E4 only in
     * part, so a shared id such as 2130969514 must still be located by its own position in each
     * array.
     */
    public final static int[] attrs_t2 = {
            2130969365,2130969366,2130969367,2130969514,2130969516,2130969517,2130969519,2130969521 };
    public final static int[] attrs_u2 = {
            16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,
            16843559,16843560,16843770,16843840,2130968952,2130969138,2130969482,2130969484,
            2130969891,2130969893,2130969895 };
    /**
     * attrs_v2 and attrs_x2 both hold 21 ids and agree on their first 16. After that, attrs_x2
     * adds 2130969944 and drops 2130969949, so from position 16 onward each shared id sits one
     * place later in attrs_x2 than here.
     */
    public final static int[] attrs_v2 = {
            16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,
            16843840,2130968952,2130969138,2130969482,2130969484,2130969893,2130969895,2130969945,2130969946,
            2130969947,2130969948,2130969949 };
    public final static int[] attrs_w2 = {
            2130968952,2130968998,2130969138,2130969233,2130969484,2130969530,2130969532,2130969533,
            2130969534,2130969535,2130969651,2130969893 };
    public final static int[] attrs_x2 = {
            16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,
            16843840,2130968952,2130969138,2130969482,2130969484,2130969893,2130969895,2130969944,2130969945,
            2130969946,2130969947,2130969948 };
    public final static int[] attrs_y2 = {
            2130969138,2130969484,2130969485,2130969486,2130969502,2130969504,2130969505,2130969897,
            2130969898,2130969899,2130969931,2130969932,2130969933 };
    /**
     * attrs_z2 holds 76 ids, nine rows of eight plus four, so positions run 0 through 75. It
     * starts with 16842948, the sole entry of attrs_k8.
     */
    public final static int[] attrs_z2 = {
            16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,
            16843702,2130968689,2130968690,2130968691,2130968765,2130968908,2130968909,2130969144,
            2130969252,2130969253,2130969254,2130969255,2130969256,2130969257,2130969258,2130969259,
            2130969260,2130969261,2130969262,2130969263,2130969264,2130969265,2130969266,2130969267,
            2130969268,2130969269,2130969270,2130969271,2130969272,2130969273,2130969274,2130969275,
            2130969276,2130969277,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,
            2130969284,2130969285,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,
            2130969293,2130969294,2130969295,2130969296,2130969297,2130969299,2130969300,2130969301,
            2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969310,2130969315,
            2130969419,2130969424,2130969431,2130969435 };
    /**
     * attrs_A2 holds nine ids, with 16842948 at position 1, not position 0 as in attrs_R1,
     * attrs_S1, attrs_U1, attrs_z2 and attrs_P4.
     */
    public final static int[] attrs_A2 = {
            16842927,16842948,16843046,16843047,16843048,2130968987,2130968992,2130969425,
            2130969633 };
    public final static int[] attrs_B2 = {
            16842931,16842996,16842997,16843137 };
    public final static int[] attrs_C2 = {
            2130969186,2130969190,2130969887 };
    public final static int[] attrs_D2 = {
            16843436,16843437 };
    public final static int[] attrs_E2 = {
            2130968662,2130968663,2130968664,2130968665,2130968669 };
    public final static int[] attrs_F2 = {
            2130969368,2130969369,2130969370,2130969371,2130969372,2130969373 };
    public final static int[] attrs_G2 = {
            16843296,16843916,2130969011,2130969643,2130969644,2130969645,2130969646 };
    /**
     * attrs_O2 holds 22 ids as two rows of eight plus six. The pair 2130969693 and 2130969694 near
     * its end also closes attrs_J3 and appears in attrs_h5 and attrs_U4.
     */
    public final static int[] attrs_O2 = {
            16842964,16843191,16843192,16843193,16843194,16843237,2130968669,2130968670,
            2130968936,2130969021,2130969167,2130969169,2130969170,2130969171,2130969174,2130969175,
            2130969590,2130969616,2130969624,2130969693,2130969694,2130969864 };
    public final static int[] attrs_j3 = {
            16842766,2130968771,2130969613,2130969650 };
    public final static int[] attrs_o3 = {
            16843277,2130968669,2130968963,2130968964,2130968965,2130968966,2130969498,2130969575,
            2130969961,2130969962,2130969963 };
    public final static int[] attrs_y3 = {
            16843191,16843192,16843193,16843194,2130969204,2130969216,2130969217,2130969224,2130969225,
            2130969230 };
    public final static int[] attrs_J3 = {
            16843237,2130968748,2130968773,2130968775,2130968776,2130968777,2130968778,2130969590,
            2130969616,2130969624,2130969684,2130969693,2130969694 };
    /**
     * attrs_K3 holds eleven ids. Both entries of attrs_X3, 2130968743 and 2130969921, appear here
     * at positions 5 and 10, and the sole entry of attrs_H5 is the same 2130969921.
     */
    public final static int[] attrs_K3 = {
            16843015,2130968733,2130968735,2130968737,2130968738,2130968743,2130968764,2130968780,
            2130969042,2130969049,2130969921 };
    public final static int[] attrs_V3 = {
            2130969685,2130969686 };
    public final static int[] attrs_W3 = {
            2130968988,2130968990,2130968991,2130968993,2130969242 };
    public final static int[] attrs_X3 = {
            2130968743,2130969921 };
    /**
     * attrs_a4 holds 2130969616 and 2130969624 at positions 0 and 1. The same pair sits at
     * positions 62 and 63 of attrs_E6, so a constant valid for one array cannot be reused for the
     * other.
     */
    public final static int[] attrs_a4 = {
            2130969616,2130969624 };
    public final static int[] attrs_d4 = {
            2130969825,2130969826,2130969827,2130969828,2130969882,2130969883,2130969884 };
    /**
     * attrs_e4 and attrs_i4 hold three ids each and differ only at position 0. Positions 1 and 2
     * read the same ids from both arrays, while position 0 does not.
     */
    public final static int[] attrs_e4 = {
            16843958,16844159,2130969320 };
    public final static int[] attrs_i4 = {
            16842804,16844159,2130969320 };
    public final static int[] attrs_m4 = {
            2130968669,2130968819,2130969234 };
    public final static int[] attrs_n4 = {
            2130969339,2130969341,2130969491,2130969702,2130969850 };
    /**
     * attrs_t4 holds six ids, and its first five also appear in attrs_u4. However, attrs_u4
     * inserts 16842754 before them and other ids between them, so their positions in attrs_u4 are
     * all larger.
     */
    public final static int[] attrs_t4 = {
            16842766,16842960,16843156,16843230,16843231,16843232 };
    public final static int[] attrs_u4 = {
            16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,
            16843234,16843235,16843236,16843237,16843375,2130968591,2130968611,2130968613,
            2130968635,2130968912,2130969174,2130969175,2130969500,2130969631,2130969872 };
    public final static int[] attrs_v4 = {
            16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969563,
            2130969695 };
    public final static int[] attrs_w4 = {
            2130969436,2130969437,2130969438,2130969439,2130969440,2130969441 };
    /**
     * attrs_x4 holds ten ascending ids, and every entry is taken from the run also found in
     * attrs_R1. The positions are nonetheless unrelated: 2130968638 is at 0 here and at 27 in
     * attrs_R1.
     */
    public final static int[] attrs_x4 = {
            2130968638,2130968641,2130968998,2130969481,2130969483,2130969530,2130969568,2130969569,
            2130969570,2130969893 };
    public final static int[] attrs_y4 = {
            2130969503,2130969506 };
    public final static int[] attrs_z4 = {
            2130968644,2130968949,2130969244,2130969442,2130969482,2130969636 };
    public final static int[] attrs_A4 = {
            2130968967,2130969245 };
    public final static int[] attrs_B4 = {
            2130969752,2130969753,2130969754 };
    public final static int[] attrs_C4 = {
            16843093,16843097,16843173,2130969364,2130969616 };
    /**
     * attrs_D4 holds 16 ids as two rows of eight, so positions run 0 through 15.
     */
    public final static int[] attrs_D4 = {
            2130968614,2130968669,2130969021,2130969202,2130969203,2130969208,2130969209,2130969213,
            2130969214,2130969215,2130969227,2130969228,2130969229,2130969230,2130969239,2130969426 };
    public final static int[] attrs_E4 = {
            2130969147,2130969211,2130969428,2130969514,2130969519,2130969521,2130969616,2130969624 };
    /**
     * attrs_F4 holds 36 ids, four rows of eight plus four, so positions run 0 through 35. It opens
     * with 16842931, the id held alone by attrs_b.
     */
    public final static int[] attrs_F4 = {
            16842931,16842964,16842973,16843039,2130968711,2130968990,2130968991,2130969009,
            2130969021,2130969147,2130969203,2130969205,2130969207,2130969208,2130969209,2130969210,
            2130969215,2130969216,2130969217,2130969218,2130969219,2130969220,2130969221,2130969222,
            2130969226,2130969228,2130969230,2130969231,2130969426,2130969616,2130969624,2130969696,
            2130969697,2130969698,2130969699,2130969873 };
    public final static int[] attrs_G4 = {
            2130968816,2130969751 };
    public final static int[] attrs_H4 = {
            2130968650,2130968995,2130968996,2130968997,2130969319,2130969415,2130969423,2130969487,
            2130969496,2130969508,2130969591,2130969666,2130969667,2130969668,2130969669,2130969670,
            2130969874,2130969875,2130969876 };
    public final static int[] attrs_I4 = {
            16843126,16843465,2130969511 };
    public final static int[] attrs_J4 = {
            2130969681 };
    public final static int[] attrs_K4 = {
            16842972,16843551,2130969286,2130969482,2130969934 };
    public final static int[] attrs_L4 = {
            2130969396 };
    public final static int[] attrs_N4 = {
            2130969433,2130969926 };
    public final static int[] attrs_O4 = {
            2130969513,2130969520 };
    /**
     * attrs_P4 holds twelve ids, and position 0 is 16842948, the sole entry of attrs_k8.
     */
    public final static int[] attrs_P4 = {
            16842948,16842987,16842993,2130969080,2130969081,2130969082,2130969083,2130969084,
            2130969246,2130969589,2130969657,2130969672 };
    public final static int[] attrs_R4 = {
            2130969196 };
    public final static int[] attrs_S4 = {
            2130968699 };
    public final static int[] attrs_U4 = {
            16842804,16843087,16843088,2130968669,2130968968,2130968970,2130969021,2130969135,
            2130969155,2130969491,2130969693,2130969694,2130969848 };
    /**
     * attrs_V4 holds 29 ids as three rows of eight plus five, so positions run 0 through 28, the
     * same range as attrs_a although their contents differ.
     */
    public final static int[] attrs_V4 = {
            16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130968639,
            2130968640,2130968652,2130968659,2130968669,2130968821,2130968902,2130968969,2130969141,
            2130969147,2130969155,2130969176,2130969243,2130969571,2130969572,2130969600,2130969601,
            2130969602,2130969700,2130969709,2130969920,2130969935 };
    public final static int[] attrs_W4 = {
            2130968931,2130968932,2130968933,2130968934,2130968935,2130968937,2130968938,2130968939,
            2130968940,2130968941 };
    public final static int[] attrs_h5 = {
            2130968919,2130968920,2130968921,2130968922,2130968923,2130968924,2130968925,2130969616,
            2130969624,2130969693,2130969694 };
    public final static int[] attrs_i5 = {
            16843039,16843040,16843840,2130968669,2130968694,2130968930,2130969616,2130969624 };
    /**
     * attrs_o5 holds 30 ids in rows of nine, seven, eight and six. The uneven row widths do not
     * matter to Java, but counting positions by row needs care: 2130969434 is at position 9.
     */
    public final static int[] attrs_o5 = {
            16842766,16842788,16843078,16843486,16843487,2130969145,2130969146,2130969237,2130969238,
            2130969434,2130969822,2130969823,2130969824,2130969829,2130969830,2130969831,
            2130969835,2130969836,2130969837,2130969838,2130969839,2130969843,2130969844,2130969845,
            2130969878,2130969879,2130969880,2130969885,2130969886,2130969887 };
    public final static int[] attrs_p5 = {
            2130969654,2130969655,2130969656 };
    public final static int[] attrs_q5 = {
            16843039,2130968612,2130968642,2130968666,2130968669,2130968670,2130969021,
            2130969416,2130969616,2130969624 };
    public final static int[] attrs_B5 = {
            16842930,16843126,16843131,16843362,2130969547 };
    public final static int[] attrs_C5 = {
            16842960,2130968910 };
    /**
     * attrs_D5 repeats attrs_h exactly, so the same positions give the same ids in both arrays.
     * Changing one by hand without the other makes that equality stop holding.
     */
    public final static int[] attrs_D5 = {
            16843036,16843156,16843157,16843158,16843532,16843533 };
    public final static int[] attrs_E5 = {
            16843161 };
    public final static int[] attrs_F5 = {
            2130968971 };
    public final static int[] attrs_G5 = {
            16843044,16843045,16843074,2130969638,2130969665,2130969714,2130969715,2130969719,
            2130969832,2130969833,2130969834,2130969877,2130969889,2130969890 };
    public final static int[] attrs_H5 = {
            2130969921 };
    public final static int[] attrs_I5 = {
            16842754,16842994,16843087 };
    /**
     * attrs_M5 holds 27 ascending ids, three rows of eight plus three. It skips 2130969744 and
     * 2130969747 inside its run, so its positions are not the id minus a fixed base.
     */
    public final static int[] attrs_M5 = {
            2130969722,2130969723,2130969724,2130969725,2130969726,2130969727,2130969728,2130969729,
            2130969730,2130969731,2130969732,2130969733,2130969734,2130969735,2130969736,2130969737,
            2130969738,2130969739,2130969740,2130969741,2130969742,2130969743,2130969745,2130969746,
            2130969748,2130969749,2130969750 };
    public final static int[] attrs_o6 = {
            16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,
            16843107,16843108,16843692,16844165,2130969123,2130969132,2130969755,2130969810 };
    public final static int[] attrs_C6 = {
            2130969805 };
    /**
     * attrs_E6 holds 74 ids, positions 0 through 73, which matches the largest position value in
     * this class, 73 in index_Y7. A constant above 73 would throw when read against it.
     */
    public final static int[] attrs_E6 = {
            16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968716,
            2130968717,2130968718,2130968719,2130968720,2130968721,2130968722,2130968723,2130968724,
            2130968725,2130968726,2130968942,2130968943,2130968944,2130968945,2130968946,2130968947,
            2130968950,2130968951,2130969029,2130969030,2130969031,2130969032,2130969033,2130969034,
            2130969035,2130969036,2130969043,2130969044,2130969045,2130969046,2130969047,2130969048,
            2130969050,2130969051,2130969054,2130969149,2130969150,2130969151,2130969152,2130969158,
            2130969159,2130969160,2130969161,2130969525,2130969526,2130969527,2130969528,2130969529,
            2130969540,2130969541,2130969542,2130969560,2130969561,2130969562,2130969616,2130969624,
            2130969674,2130969675,2130969676,2130969677,2130969678,2130969679,2130969680,2130969706,
            2130969707,2130969708 };
    public final static int[] attrs_Z7 = {
            16842804,2130969037,2130969038 };
    /**
     * attrs_d8 holds 30 ids as three rows of eight plus six, so positions run 0 through 29.
     */
    public final static int[] attrs_d8 = {
            16842927,16843072,2130968734,2130968829,2130968830,2130968913,2130968914,2130968915,
            2130968916,2130968917,2130968918,2130969338,2130969340,2130969417,2130969426,2130969489,
            2130969490,2130969547,2130969701,2130969703,2130969704,2130969849,2130969853,2130969854,
            2130969855,2130969856,2130969857,2130969858,2130969860,2130969861 };
    public final static int[] attrs_e8 = {
            16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968669,
            2130969634 };
    /**
     * attrs_f8 holds twelve ids that also appear, in the same order, inside attrs_u2. There they
     * start at position 1 rather than 0, and 16843551 is not part of this array.
     */
    public final static int[] attrs_f8 = {
            16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,
            16843560,16843770,16843840,2130969891 };
    public final static int[] attrs_g8 = {
            16842960,2130968658,2130968906,2130968907,2130969015,2130969245,2130969479,2130969530,
            2130969673,2130969892,2130969894 };
    public final static int[] attrs_h8 = {
            2130968910,2130969584,2130969585,2130969586,2130969587 };
    public final static int[] attrs_i8 = {
            16842752,16842970,2130969515,2130969518,2130969820 };
    public final static int[] attrs_j8 = {
            16842964,2130968669,2130968670 };
    /**
     * attrs_k8 holds only 16842948, which is position 0 of attrs_R1, attrs_S1, attrs_U1, attrs_z2
     * and attrs_P4 and position 1 of attrs_A2.
     */
    public final static int[] attrs_k8 = {
            16842948 };
    /**
     * attrs_l8 holds three ascending ids. Its first, 16842960, also appears in attrs_i, attrs_o2,
     * attrs_R1, attrs_U1, attrs_t4, attrs_u4, attrs_C5 and attrs_g8, always as a separate copy at
     * its own position.
     */
    public final static int[] attrs_l8 = {
            16842960,16842994,16842995 };
}
