/*
 * Holds two kinds of process-wide lookup data as public static fields: plain int values and int
 * arrays of attribute ids. No field has an initializer; the single static block assigns them when
 * the JVM first initializes the class, so a read from another class sees the assigned values.
 * Nothing else runs at any time, and there are no methods, so callers read the fields directly.
 * The fields are not final and the arrays can be changed, so a write by any caller changes what
 * every other caller reads for the rest of the process.
 */
package unnamed;

// Attribute id arrays and the indices of attributes within them.
public abstract class ResourceIds {
    /**
     * These ints start at Java's default 0 and get their numbers only in the static block. An int
     * carries no link to a particular ATTRS_ array, so a caller must know which array a number is
     * meant for. Equal numbers recur widely: VALUE_A1, VALUE_A3, VALUE_C6, VALUE_F0 and VALUE_F2
     * all end up 1, so two equal fields need not name the same thing.
     */
    public static int VALUE_A;
    public static int VALUE_A1;
    public static int VALUE_A2;
    public static int VALUE_A3;
    public static int VALUE_A7;
    public static int VALUE_B;
    public static int VALUE_B0;
    public static int VALUE_B1;
    public static int VALUE_B2;
    public static int VALUE_B3;
    public static int VALUE_B6;
    public static int VALUE_B7;
    public static int VALUE_C;
    public static int VALUE_C2;
    public static int VALUE_C3;
    public static int VALUE_C6;
    public static int VALUE_C7;
    public static int VALUE_D;
    public static int VALUE_D3;
    public static int VALUE_D6;
    public static int VALUE_D7;
    public static int VALUE_E;
    public static int VALUE_E0;
    public static int VALUE_E2;
    public static int VALUE_E3;
    public static int VALUE_E6;
    public static int VALUE_E7;
    public static int VALUE_F;
    public static int VALUE_F0;
    public static int VALUE_F2;
    public static int VALUE_F3;
    public static int VALUE_F6;
    public static int VALUE_F7;
    public static int VALUE_G;
    public static int VALUE_G0;
    public static int VALUE_G2;
    public static int VALUE_G3;
    public static int VALUE_G6;
    public static int VALUE_G7;
    public static int VALUE_H;
    public static int VALUE_H0;
    public static int VALUE_H2;
    public static int VALUE_H3;
    public static int VALUE_H6;
    public static int VALUE_H7;
    public static int VALUE_I;
    public static int VALUE_I0;
    public static int VALUE_I2;
    public static int VALUE_I3;
    public static int VALUE_I6;
    public static int VALUE_I7;
    public static int VALUE_J;
    public static int VALUE_J0;
    public static int VALUE_J2;
    public static int VALUE_J5;
    public static int VALUE_J6;
    public static int VALUE_J7;
    public static int VALUE_K;
    public static int VALUE_K0;
    public static int VALUE_K2;
    public static int VALUE_K3;
    public static int VALUE_K5;
    public static int VALUE_K6;
    public static int VALUE_K7;
    public static int VALUE_L;
    public static int VALUE_L0;
    public static int VALUE_L2;
    public static int VALUE_L3;
    public static int VALUE_L4;
    public static int VALUE_L5;
    public static int VALUE_L6;
    public static int VALUE_L7;
    public static int VALUE_M;
    public static int VALUE_M0;
    public static int VALUE_M2;
    public static int VALUE_M3;
    public static int VALUE_M5;
    public static int VALUE_M6;
    public static int VALUE_M7;
    public static int VALUE_N;
    public static int VALUE_N0;
    public static int VALUE_N2;
    public static int VALUE_N3;
    public static int VALUE_N5;
    public static int VALUE_N6;
    public static int VALUE_N7;
    public static int VALUE_O;
    public static int VALUE_O0;
    public static int VALUE_O2;
    public static int VALUE_O3;
    public static int VALUE_O5;
    public static int VALUE_O6;
    public static int VALUE_O7;
    public static int VALUE_P;
    public static int VALUE_P0;
    public static int VALUE_P2;
    public static int VALUE_P3;
    public static int VALUE_P4;
    public static int VALUE_P5;
    public static int VALUE_P6;
    public static int VALUE_P7;
    public static int VALUE_Q;
    public static int VALUE_Q0;
    public static int VALUE_Q2;
    public static int VALUE_Q3;
    public static int VALUE_Q5;
    public static int VALUE_Q6;
    public static int VALUE_Q7;
    public static int VALUE_R;
    public static int VALUE_R0;
    public static int VALUE_R1;
    public static int VALUE_R2;
    public static int VALUE_R3;
    public static int VALUE_R5;
    public static int VALUE_R6;
    public static int VALUE_R7;
    public static int VALUE_S;
    public static int VALUE_S0;
    public static int VALUE_S1;
    public static int VALUE_S2;
    public static int VALUE_S3;
    public static int VALUE_S4;
    public static int VALUE_S5;
    public static int VALUE_S6;
    public static int VALUE_S7;
    public static int VALUE_T;
    public static int VALUE_T0;
    public static int VALUE_T2;
    public static int VALUE_T3;
    public static int VALUE_T5;
    public static int VALUE_T6;
    public static int VALUE_T7;
    public static int VALUE_U;
    public static int VALUE_U0;
    public static int VALUE_U2;
    public static int VALUE_U5;
    public static int VALUE_U6;
    public static int VALUE_U7;
    public static int VALUE_V0;
    public static int VALUE_V1;
    public static int VALUE_V2;
    public static int VALUE_V5;
    public static int VALUE_V6;
    public static int VALUE_W0;
    public static int VALUE_W2;
    public static int VALUE_W4;
    public static int VALUE_W5;
    public static int VALUE_W6;
    public static int VALUE_W7;
    public static int VALUE_X0;
    public static int VALUE_X2;
    public static int VALUE_X3;
    public static int VALUE_X4;
    public static int VALUE_X5;
    public static int VALUE_X6;
    public static int VALUE_X7;
    public static int VALUE_Y0;
    public static int VALUE_Y3;
    public static int VALUE_Y4;
    public static int VALUE_Y5;
    public static int VALUE_Y6;
    public static int VALUE_Y7;
    public static int VALUE_Z;
    public static int VALUE_Z0;
    public static int VALUE_Z2;
    public static int VALUE_Z4;
    public static int VALUE_Z5;
    public static int VALUE_Z6;
    public static int VALUE_a0;
    public static int VALUE_a1;
    public static int VALUE_a2;
    public static int VALUE_a3;
    public static int VALUE_a4;
    public static int VALUE_a5;
    public static int VALUE_a6;
    public static int VALUE_a7;
    public static int VALUE_b0;
    public static int VALUE_b1;
    public static int VALUE_b2;
    public static int VALUE_b3;
    public static int VALUE_b4;
    public static int VALUE_b5;
    public static int VALUE_b6;
    public static int VALUE_b7;
    public static int VALUE_c0;
    public static int VALUE_c1;
    public static int VALUE_c2;
    public static int VALUE_c3;
    public static int VALUE_c5;
    public static int VALUE_c6;
    public static int VALUE_c7;
    public static int VALUE_d0;
    public static int VALUE_d1;
    public static int VALUE_d5;
    public static int VALUE_d6;
    public static int VALUE_d7;
    public static int VALUE_e0;
    public static int VALUE_e1;
    public static int VALUE_e3;
    public static int VALUE_e4;
    public static int VALUE_e5;
    public static int VALUE_e6;
    public static int VALUE_e7;
    public static int VALUE_f0;
    public static int VALUE_f1;
    public static int VALUE_f3;
    public static int VALUE_f4;
    public static int VALUE_f5;
    public static int VALUE_f6;
    public static int VALUE_f7;
    public static int VALUE_g0;
    public static int VALUE_g1;
    public static int VALUE_g3;
    public static int VALUE_g4;
    public static int VALUE_g6;
    public static int VALUE_g7;
    public static int VALUE_h0;
    public static int VALUE_h1;
    public static int VALUE_h3;
    public static int VALUE_h6;
    public static int VALUE_h7;
    public static int VALUE_i0;
    public static int VALUE_i1;
    public static int VALUE_i3;
    public static int VALUE_i4;
    public static int VALUE_i5;
    public static int VALUE_i6;
    public static int VALUE_i7;
    public static int VALUE_j0;
    public static int VALUE_j1;
    public static int VALUE_j3;
    public static int VALUE_j4;
    public static int VALUE_j5;
    public static int VALUE_j6;
    public static int VALUE_j7;
    public static int VALUE_k0;
    public static int VALUE_k1;
    public static int VALUE_k3;
    public static int VALUE_k4;
    public static int VALUE_k5;
    public static int VALUE_k7;
    public static int VALUE_l0;
    public static int VALUE_l1;
    public static int VALUE_l3;
    public static int VALUE_l5;
    public static int VALUE_l6;
    public static int VALUE_l7;
    public static int VALUE_m0;
    public static int VALUE_m1;
    public static int VALUE_m3;
    public static int VALUE_m5;
    public static int VALUE_m6;
    public static int VALUE_m7;
    public static int VALUE_n0;
    public static int VALUE_n1;
    public static int VALUE_n4;
    public static int VALUE_n6;
    public static int VALUE_n7;
    public static int VALUE_o0;
    public static int VALUE_o1;
    public static int VALUE_o3;
    public static int VALUE_o4;
    public static int VALUE_o6;
    public static int VALUE_o7;
    public static int VALUE_p0;
    public static int VALUE_p1;
    public static int VALUE_p3;
    public static int VALUE_p4;
    public static int VALUE_p6;
    public static int VALUE_p7;
    public static int VALUE_q0;
    public static int VALUE_q1;
    public static int VALUE_q3;
    public static int VALUE_q4;
    public static int VALUE_q5;
    public static int VALUE_q6;
    public static int VALUE_q7;
    public static int VALUE_r0;
    public static int VALUE_r1;
    public static int VALUE_r3;
    public static int VALUE_r4;
    public static int VALUE_r5;
    public static int VALUE_r6;
    public static int VALUE_r7;
    public static int VALUE_s0;
    public static int VALUE_s1;
    public static int VALUE_s3;
    public static int VALUE_s5;
    public static int VALUE_s6;
    public static int VALUE_s7;
    public static int VALUE_t0;
    public static int VALUE_t3;
    public static int VALUE_t5;
    public static int VALUE_t6;
    public static int VALUE_t7;
    public static int VALUE_u;
    public static int VALUE_u0;
    public static int VALUE_u3;
    public static int VALUE_u5;
    public static int VALUE_u6;
    public static int VALUE_u7;
    public static int VALUE_v;
    public static int VALUE_v0;
    public static int VALUE_v3;
    public static int VALUE_v5;
    public static int VALUE_v6;
    public static int VALUE_v7;
    public static int VALUE_w;
    public static int VALUE_w1;
    public static int VALUE_w2;
    public static int VALUE_w3;
    public static int VALUE_w5;
    public static int VALUE_w6;
    public static int VALUE_w7;
    public static int VALUE_x;
    public static int VALUE_x1;
    public static int VALUE_x2;
    public static int VALUE_x3;
    public static int VALUE_x5;
    public static int VALUE_x6;
    public static int VALUE_x7;
    public static int VALUE_y;
    public static int VALUE_y2;
    public static int VALUE_y5;
    public static int VALUE_y7;
    public static int VALUE_z;
    public static int VALUE_z0;
    public static int VALUE_z1;
    public static int VALUE_z2;
    public static int VALUE_z3;
    public static int VALUE_z5;
    public static int VALUE_z6;
    public static int VALUE_z7;
    /**
     * Each array field is null until the static block runs, which assigns every one of them a
     * newly built array; two of these arrays, ATTRS_d and ATTRS_n, are empty. The arrays are
     * handed out directly rather than copied, so an element written through ATTRS_x is seen by
     * every later reader of ATTRS_x. That write never shows through another field, even one whose
     * contents start out equal.
     */
    public static int[] ATTRS_a;
    public static int[] ATTRS_b;
    public static int[] ATTRS_c;
    public static int[] ATTRS_d;
    public static int[] ATTRS_e;
    public static int[] ATTRS_f;
    public static int[] ATTRS_g;
    public static int[] ATTRS_h;
    public static int[] ATTRS_i;
    public static int[] ATTRS_j;
    public static int[] ATTRS_k;
    public static int[] ATTRS_l;
    public static int[] ATTRS_m;
    public static int[] ATTRS_n;
    public static int[] ATTRS_o;
    public static int[] ATTRS_p;
    public static int[] ATTRS_q;
    public static int[] ATTRS_r;
    public static int[] ATTRS_s;
    public static int[] ATTRS_t;
    public static int[] ATTRS_V;
    public static int[] ATTRS_W;
    public static int[] ATTRS_X;
    public static int[] ATTRS_Y;
    public static int[] ATTRS_w0;
    public static int[] ATTRS_x0;
    public static int[] ATTRS_y0;
    public static int[] ATTRS_A0;
    public static int[] ATTRS_C0;
    public static int[] ATTRS_D0;
    public static int[] ATTRS_t1;
    public static int[] ATTRS_u1;
    public static int[] ATTRS_v1;
    public static int[] ATTRS_y1;
    public static int[] ATTRS_C1;
    public static int[] ATTRS_D1;
    public static int[] ATTRS_E1;
    public static int[] ATTRS_F1;
    public static int[] ATTRS_G1;
    public static int[] ATTRS_H1;
    public static int[] ATTRS_I1;
    public static int[] ATTRS_J1;
    public static int[] ATTRS_K1;
    public static int[] ATTRS_L1;
    public static int[] ATTRS_M1;
    public static int[] ATTRS_N1;
    public static int[] ATTRS_O1;
    public static int[] ATTRS_P1;
    public static int[] ATTRS_Q1;
    public static int[] ATTRS_T1;
    public static int[] ATTRS_U1;
    public static int[] ATTRS_W1;
    public static int[] ATTRS_X1;
    public static int[] ATTRS_Y1;
    public static int[] ATTRS_Z1;
    public static int[] ATTRS_d2;
    public static int[] ATTRS_e2;
    public static int[] ATTRS_f2;
    public static int[] ATTRS_g2;
    public static int[] ATTRS_h2;
    public static int[] ATTRS_i2;
    public static int[] ATTRS_j2;
    public static int[] ATTRS_k2;
    public static int[] ATTRS_l2;
    public static int[] ATTRS_m2;
    public static int[] ATTRS_n2;
    public static int[] ATTRS_o2;
    public static int[] ATTRS_p2;
    public static int[] ATTRS_q2;
    public static int[] ATTRS_r2;
    public static int[] ATTRS_s2;
    public static int[] ATTRS_t2;
    public static int[] ATTRS_u2;
    public static int[] ATTRS_v2;
    public static int[] ATTRS_D2;
    public static int[] ATTRS_Y2;
    public static int[] ATTRS_d3;
    public static int[] ATTRS_n3;
    public static int[] ATTRS_y3;
    public static int[] ATTRS_J3;
    public static int[] ATTRS_U3;
    public static int[] ATTRS_V3;
    public static int[] ATTRS_W3;
    public static int[] ATTRS_Z3;
    public static int[] ATTRS_c4;
    public static int[] ATTRS_d4;
    public static int[] ATTRS_h4;
    public static int[] ATTRS_l4;
    public static int[] ATTRS_m4;
    public static int[] ATTRS_s4;
    public static int[] ATTRS_t4;
    public static int[] ATTRS_u4;
    public static int[] ATTRS_v4;
    public static int[] ATTRS_w4;
    public static int[] ATTRS_x4;
    public static int[] ATTRS_y4;
    public static int[] ATTRS_z4;
    public static int[] ATTRS_A4;
    public static int[] ATTRS_B4;
    public static int[] ATTRS_C4;
    public static int[] ATTRS_D4;
    public static int[] ATTRS_E4;
    public static int[] ATTRS_F4;
    public static int[] ATTRS_G4;
    public static int[] ATTRS_H4;
    public static int[] ATTRS_I4;
    public static int[] ATTRS_J4;
    public static int[] ATTRS_K4;
    public static int[] ATTRS_M4;
    public static int[] ATTRS_N4;
    public static int[] ATTRS_O4;
    public static int[] ATTRS_Q4;
    public static int[] ATTRS_R4;
    public static int[] ATTRS_T4;
    public static int[] ATTRS_U4;
    public static int[] ATTRS_V4;
    public static int[] ATTRS_g5;
    public static int[] ATTRS_h5;
    public static int[] ATTRS_n5;
    public static int[] ATTRS_o5;
    public static int[] ATTRS_p5;
    public static int[] ATTRS_A5;
    public static int[] ATTRS_B5;
    public static int[] ATTRS_C5;
    public static int[] ATTRS_D5;
    public static int[] ATTRS_E5;
    public static int[] ATTRS_F5;
    public static int[] ATTRS_G5;
    public static int[] ATTRS_H5;
    public static int[] ATTRS_I5;
    public static int[] ATTRS_k6;
    public static int[] ATTRS_y6;
    public static int[] ATTRS_A6;
    public static int[] ATTRS_V7;
    public static int[] ATTRS_Z7;
    public static int[] ATTRS_a8;
    public static int[] ATTRS_b8;
    public static int[] ATTRS_c8;
    public static int[] ATTRS_d8;
    public static int[] ATTRS_e8;
    public static int[] ATTRS_f8;
    public static int[] ATTRS_g8;
    public static int[] ATTRS_h8;

    static {
        // The JVM runs this block once per loaded class, under its class-initialization lock, so a
        // thread that touches a field while another thread is initializing the class waits until
        // every assignment below has finished. The assignments run top to bottom: all int values
        // first, then the arrays, each array literal creating a new object at that moment.
        VALUE_A = 6;
        VALUE_A1 = 1;
        VALUE_A2 = 4;
        VALUE_A3 = 1;
        // Among the fields ending in 7, VALUE_X7 and VALUE_Y7 are 1 and 2, VALUE_a7 through
        // VALUE_z7 run from 25 to 50, VALUE_A7 through VALUE_K7 continue from 51 to 61, and
        // VALUE_L7 through VALUE_U7 go from 64 to 73. For example, VALUE_D7 is 54 because D is the
        // fourth uppercase letter after z7's 50. No field here takes 62 or 63.
        VALUE_A7 = 51;
        // VALUE_A through VALUE_U take 6 to 26, one per letter in alphabetical order, and VALUE_v
        // through VALUE_z take 1 to 5 further down. Together they cover 1 through 26 with no
        // number repeated; VALUE_K, for example, is 16, one above VALUE_J's 15.
        VALUE_B = 7;
        VALUE_B1 = 2;
        VALUE_B2 = 5;
        VALUE_B3 = 2;
        VALUE_B7 = 52;
        VALUE_C = 8;
        VALUE_C2 = 6;
        VALUE_C3 = 3;
        // Two counts share the fields ending in 6. VALUE_C6 through VALUE_Z6 run from 1 to 24, and
        // VALUE_m6 through VALUE_v6 run from 1 to 10 again, so VALUE_D6 and VALUE_n6 are both 2.
        // VALUE_a6 through VALUE_j6 hold 17 to 26, which makes VALUE_S6 and VALUE_a6 both 17.
        VALUE_C6 = 1;
        VALUE_C7 = 53;
        VALUE_D = 9;
        VALUE_D3 = 4;
        VALUE_D6 = 2;
        VALUE_D7 = 54;
        VALUE_E = 10;
        VALUE_E3 = 5;
        VALUE_E6 = 3;
        VALUE_E7 = 55;
        VALUE_F = 11;
        VALUE_F0 = 1;
        // VALUE_F0 through VALUE_U0 and VALUE_F2 through VALUE_U2 hold the same numbers letter by
        // letter, 1 through 16. They part at V, where VALUE_V0 is 17 but VALUE_V2 is 19, and they
        // stay two apart through X: VALUE_W0 is 18 against VALUE_W2's 20, and VALUE_X0 is 19
        // against VALUE_X2's 21.
        VALUE_F2 = 1;
        VALUE_F3 = 6;
        VALUE_F6 = 4;
        VALUE_F7 = 56;
        VALUE_G = 12;
        VALUE_G0 = 2;
        VALUE_G2 = 2;
        VALUE_G3 = 7;
        VALUE_G6 = 5;
        VALUE_G7 = 57;
        VALUE_H = 13;
        VALUE_H0 = 3;
        VALUE_H2 = 3;
        // VALUE_A3 through VALUE_G3 run from 1 to 7, and then VALUE_H3 and VALUE_I3 take 11 and
        // 12. A separate count starts at VALUE_L3 = 1 and reaches 10 at VALUE_T3, but it passes
        // over 5: VALUE_O3 is 4 and VALUE_P3 is 6.
        VALUE_H3 = 11;
        VALUE_H6 = 6;
        VALUE_H7 = 58;
        VALUE_I = 14;
        VALUE_I0 = 4;
        VALUE_I2 = 4;
        VALUE_I3 = 12;
        VALUE_I6 = 7;
        VALUE_I7 = 59;
        VALUE_J = 15;
        VALUE_J0 = 5;
        VALUE_J2 = 5;
        VALUE_J6 = 8;
        VALUE_J7 = 60;
        VALUE_K = 16;
        VALUE_K0 = 6;
        VALUE_K2 = 6;
        // VALUE_K5 through VALUE_Z5 count from 1 to 16 without a break. The lowercase fields
        // ending in 5 form three more counts: VALUE_i5 to VALUE_m5 give 2 to 6, VALUE_a5 to
        // VALUE_f5 give 4 to 9, and VALUE_r5 to VALUE_z5 give 1 to 9. VALUE_k5 and VALUE_a5 are
        // therefore both 4.
        VALUE_K5 = 1;
        VALUE_K6 = 9;
        VALUE_K7 = 61;
        VALUE_L = 17;
        VALUE_L0 = 7;
        VALUE_L2 = 7;
        VALUE_L3 = 1;
        VALUE_L5 = 2;
        VALUE_L6 = 10;
        VALUE_L7 = 64;
        VALUE_M = 18;
        VALUE_M0 = 8;
        VALUE_M2 = 8;
        VALUE_M3 = 2;
        VALUE_M5 = 3;
        VALUE_M6 = 11;
        VALUE_M7 = 65;
        VALUE_N = 19;
        VALUE_N0 = 9;
        VALUE_N2 = 9;
        VALUE_N3 = 3;
        VALUE_N5 = 4;
        VALUE_N6 = 12;
        VALUE_N7 = 66;
        VALUE_O = 20;
        VALUE_O0 = 10;
        VALUE_O2 = 10;
        VALUE_O3 = 4;
        VALUE_O5 = 5;
        VALUE_O6 = 13;
        VALUE_O7 = 67;
        VALUE_P = 21;
        VALUE_P0 = 11;
        VALUE_P2 = 11;
        VALUE_P3 = 6;
        VALUE_P5 = 6;
        VALUE_P6 = 14;
        VALUE_P7 = 68;
        VALUE_Q = 22;
        VALUE_Q0 = 12;
        VALUE_Q2 = 12;
        VALUE_Q3 = 7;
        VALUE_Q5 = 7;
        VALUE_Q6 = 15;
        VALUE_Q7 = 69;
        VALUE_R = 23;
        VALUE_R0 = 13;
        VALUE_R2 = 13;
        VALUE_R3 = 8;
        VALUE_R5 = 8;
        VALUE_R6 = 16;
        VALUE_R7 = 70;
        VALUE_S = 24;
        VALUE_S0 = 14;
        // VALUE_A1, VALUE_S1 and VALUE_x1 are each 1. VALUE_a1 through VALUE_s1 rise from 22 to 41
        // one letter at a time, except that 38 is skipped: VALUE_p1 is 37 and VALUE_q1 is 39.
        VALUE_S1 = 1;
        VALUE_S2 = 14;
        VALUE_S3 = 9;
        VALUE_S5 = 9;
        VALUE_S6 = 17;
        VALUE_S7 = 71;
        VALUE_T = 25;
        VALUE_T0 = 15;
        VALUE_T2 = 15;
        VALUE_T3 = 10;
        VALUE_T5 = 10;
        VALUE_T6 = 18;
        VALUE_T7 = 72;
        VALUE_U = 26;
        VALUE_U0 = 16;
        VALUE_U2 = 16;
        VALUE_U5 = 11;
        VALUE_U6 = 19;
        VALUE_U7 = 73;
        VALUE_V0 = 17;
        VALUE_V2 = 19;
        VALUE_V5 = 12;
        VALUE_V6 = 20;
        VALUE_W0 = 18;
        VALUE_W2 = 20;
        VALUE_W5 = 13;
        VALUE_W6 = 21;
        VALUE_X0 = 19;
        VALUE_X2 = 21;
        // The fields ending in 4 come in short counts that each start at 1. VALUE_X4 to VALUE_Z4
        // give 1 to 3, VALUE_b4 gives 1, VALUE_f4 and VALUE_g4 give 1 and 2, VALUE_j4 and VALUE_k4
        // give 1 and 2, and VALUE_o4 to VALUE_r4 give 1 to 4.
        VALUE_X4 = 1;
        VALUE_X5 = 14;
        VALUE_X6 = 22;
        VALUE_X7 = 1;
        VALUE_Y0 = 20;
        VALUE_Y3 = 1;
        VALUE_Y4 = 2;
        VALUE_Y5 = 15;
        VALUE_Y6 = 23;
        VALUE_Y7 = 2;
        VALUE_Z0 = 21;
        VALUE_Z4 = 3;
        VALUE_Z5 = 16;
        VALUE_Z6 = 24;
        // VALUE_a0 through VALUE_u0 count from 1 to 21 letter by letter. So VALUE_a0 shares 1 with
        // VALUE_F0, and VALUE_u0 matches VALUE_Z0 at 21. VALUE_v0 then takes 23, and VALUE_z0 is
        // 3.
        VALUE_a0 = 1;
        VALUE_a1 = 22;
        VALUE_a3 = 1;
        VALUE_a5 = 4;
        VALUE_a6 = 17;
        VALUE_a7 = 25;
        VALUE_b0 = 2;
        VALUE_b1 = 23;
        // VALUE_b2 and VALUE_c2 are 1 and 2, and VALUE_x2, VALUE_y2 and VALUE_z2 get 1, 2 and 3
        // further down. So VALUE_c2 equals VALUE_y2 but not VALUE_C2, which is 6. Java names are
        // case-sensitive, and these are unrelated fields.
        VALUE_b2 = 1;
        VALUE_b3 = 2;
        VALUE_b4 = 1;
        VALUE_b5 = 5;
        VALUE_b6 = 18;
        VALUE_b7 = 26;
        VALUE_c0 = 3;
        VALUE_c1 = 24;
        VALUE_c2 = 2;
        VALUE_c3 = 3;
        VALUE_c5 = 6;
        VALUE_c6 = 19;
        VALUE_c7 = 27;
        VALUE_d0 = 4;
        VALUE_d1 = 25;
        VALUE_d5 = 7;
        VALUE_d6 = 20;
        VALUE_d7 = 28;
        VALUE_e0 = 5;
        VALUE_e1 = 26;
        // Three lowercase counts end in 3. VALUE_a3 to VALUE_c3 give 1 to 3. VALUE_e3 to VALUE_i3
        // give 1 to 5, and VALUE_j3 to VALUE_m3 follow at 7 to 10. VALUE_p3 to VALUE_x3 give 1 to
        // 9. VALUE_Y3 is also 1.
        VALUE_e3 = 1;
        VALUE_e5 = 8;
        VALUE_e6 = 21;
        VALUE_e7 = 29;
        VALUE_f0 = 6;
        VALUE_f1 = 27;
        VALUE_f3 = 2;
        VALUE_f4 = 1;
        VALUE_f5 = 9;
        VALUE_f6 = 22;
        VALUE_f7 = 30;
        VALUE_g0 = 7;
        VALUE_g1 = 28;
        VALUE_g3 = 3;
        VALUE_g4 = 2;
        VALUE_g6 = 23;
        VALUE_g7 = 31;
        VALUE_h0 = 8;
        VALUE_h1 = 29;
        VALUE_h3 = 4;
        VALUE_h6 = 24;
        VALUE_h7 = 32;
        VALUE_i0 = 9;
        VALUE_i1 = 30;
        VALUE_i3 = 5;
        VALUE_i5 = 2;
        VALUE_i6 = 25;
        VALUE_i7 = 33;
        VALUE_j0 = 10;
        VALUE_j1 = 31;
        VALUE_j3 = 7;
        VALUE_j4 = 1;
        VALUE_j5 = 3;
        VALUE_j6 = 26;
        VALUE_j7 = 34;
        VALUE_k0 = 11;
        VALUE_k1 = 32;
        VALUE_k3 = 8;
        VALUE_k4 = 2;
        VALUE_k5 = 4;
        VALUE_k7 = 35;
        VALUE_l0 = 12;
        VALUE_l1 = 33;
        VALUE_l3 = 9;
        VALUE_l5 = 5;
        VALUE_l7 = 36;
        VALUE_m0 = 13;
        VALUE_m1 = 34;
        VALUE_m3 = 10;
        VALUE_m5 = 6;
        VALUE_m6 = 1;
        VALUE_m7 = 37;
        VALUE_n0 = 14;
        VALUE_n1 = 35;
        VALUE_n6 = 2;
        VALUE_n7 = 38;
        VALUE_o0 = 15;
        VALUE_o1 = 36;
        VALUE_o4 = 1;
        VALUE_o6 = 3;
        VALUE_o7 = 39;
        VALUE_p0 = 16;
        VALUE_p1 = 37;
        VALUE_p3 = 1;
        VALUE_p4 = 2;
        VALUE_p6 = 4;
        VALUE_p7 = 40;
        VALUE_q0 = 17;
        VALUE_q1 = 39;
        VALUE_q3 = 2;
        VALUE_q4 = 3;
        VALUE_q6 = 5;
        VALUE_q7 = 41;
        VALUE_r0 = 18;
        VALUE_r1 = 40;
        VALUE_r3 = 3;
        VALUE_r4 = 4;
        VALUE_r5 = 1;
        VALUE_r6 = 6;
        VALUE_r7 = 42;
        VALUE_s0 = 19;
        VALUE_s1 = 41;
        VALUE_s3 = 4;
        VALUE_s5 = 2;
        VALUE_s6 = 7;
        VALUE_s7 = 43;
        VALUE_t0 = 20;
        VALUE_t3 = 5;
        VALUE_t5 = 3;
        VALUE_t6 = 8;
        VALUE_t7 = 44;
        VALUE_u0 = 21;
        VALUE_u3 = 6;
        VALUE_u5 = 4;
        VALUE_u6 = 9;
        VALUE_u7 = 45;
        // Every right-hand side among the int assignments is a literal and none reads another
        // field, so their order has no effect on the results. Moving one of these lines changes
        // nothing. Reordering the entries inside an array below, by contrast, changes which id
        // each position yields.
        VALUE_v = 1;
        VALUE_v0 = 23;
        VALUE_v3 = 7;
        VALUE_v5 = 5;
        VALUE_v6 = 10;
        VALUE_v7 = 46;
        VALUE_w = 2;
        VALUE_w3 = 8;
        VALUE_w5 = 6;
        VALUE_w6 = 12;
        VALUE_w7 = 47;
        VALUE_x = 3;
        VALUE_x1 = 1;
        VALUE_x2 = 1;
        VALUE_x3 = 9;
        VALUE_x5 = 7;
        VALUE_x6 = 14;
        VALUE_x7 = 48;
        VALUE_y = 4;
        VALUE_y2 = 2;
        VALUE_y5 = 8;
        VALUE_y7 = 49;
        VALUE_z = 5;
        VALUE_z0 = 3;
        VALUE_z2 = 3;
        VALUE_z5 = 9;
        VALUE_z7 = 50;
        // The 29 entries here ascend from 2130968649 to 2130969816, so the valid positions are 0
        // through 28. The same id can sit at different positions in different arrays: 2130969006
        // is at position 12 here, at position 3 in ATTRS_k and at position 0 in ATTRS_O1. A
        // position worked out for one array must therefore not be applied to another.
        ATTRS_a = new int[] {
                2130968649, 2130968656, 2130968657, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968953,
                2130968973, 2130968974, 2130969006, 2130969141, 2130969149, 2130969155, 2130969156, 2130969160, 2130969179, 2130969202,
                2130969332, 2130969475, 2130969529, 2130969536, 2130969537, 2130969662, 2130969666, 2130969802, 2130969816
        };
        // Single-entry arrays such as this one and ATTRS_c accept only position 0; any other
        // position throws ArrayIndexOutOfBoundsException. This array's one id, 16842931, is also
        // position 0 of ATTRS_L1, ATTRS_q2 and ATTRS_E4.
        ATTRS_b = new int[] {
                16842931
        };
        // 16843071 recurs in larger arrays at other positions. For example, it is position 0 of
        // ATTRS_y0, position 3 of ATTRS_A6 and position 11 of ATTRS_G1.
        ATTRS_c = new int[] {
                16843071
        };
        // An empty array has length 0. A for-each loop over it does nothing, and reading any
        // position, even 0, throws ArrayIndexOutOfBoundsException. ATTRS_n below is a separate
        // empty array object, so the two are not the same reference.
        ATTRS_d = new int[] {
        };
        // The first two ids, 2130968649 and 2130968656, are also the first two in ATTRS_a, so
        // positions 0 and 1 agree across the two arrays. Position 2 does not agree: it holds
        // 2130968822 here and 2130968657 there. Inserting an id ahead of position 2 would push
        // 2130968822 to position 3 and shift every later entry by one.
        ATTRS_e = new int[] {
                2130968649, 2130968656, 2130968822, 2130969141, 2130969666, 2130969816
        };
        ATTRS_f = new int[] {
                2130969034, 2130969186
        };
        ATTRS_g = new int[] {
                16842994, 2130968724, 2130968727, 2130969320, 2130969321, 2130969471, 2130969605, 2130969613
        };
        // This array holds the same six ids in the same order as ATTRS_C5 further down. They are
        // still two separately created arrays, so changing an element of one leaves the other
        // unchanged, and comparing them with == gives false.
        ATTRS_h = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        // 16842960 and 16843161 occupy positions 0 and 1 here. 16843161 is position 0 in ATTRS_j
        // and the only entry of ATTRS_D5, so here too one id maps to different positions in
        // different arrays.
        ATTRS_i = new int[] {
                16842960, 16843161
        };
        ATTRS_j = new int[] {
                16843161, 16843849, 16843850, 16843851
        };
        ATTRS_k = new int[] {
                16842964, 16843919, 16844096, 2130969006, 2130969035, 2130969309, 2130969310, 2130969311, 2130969652
        };
        ATTRS_l = new int[] {
                2130969643, 2130969644, 2130969648, 2130969649
        };
        ATTRS_m = new int[] {
                2130969305, 2130969306, 2130969307
        };
        ATTRS_n = new int[] {
        };
        ATTRS_o = new int[] {
                16843033, 2130969631, 2130969799, 2130969800
        };
        ATTRS_p = new int[] {
                16843074, 2130969793, 2130969794, 2130969795
        };
        // 16842804 is position 0 here and also position 0 of ATTRS_r, ATTRS_D0, ATTRS_h4,
        // ATTRS_T4, ATTRS_U4, ATTRS_V7 and ATTRS_a8. In each of those arrays, position 0 therefore
        // yields the same id.
        ATTRS_q = new int[] {
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        // There are 22 entries, at positions 0 to 21. Four of them, 2130969105, 2130969115,
        // 2130969708 and 2130969763, are also the last four entries of ATTRS_k6. Here they sit at
        // positions 16, 17, 20 and 21, while in ATTRS_k6 they are at positions 12 to 15.
        ATTRS_r = new int[] {
                16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968986, 2130968987, 2130968988, 2130968989,
                2130968991, 2130968992, 2130968993, 2130968994, 2130969010, 2130969069, 2130969105, 2130969115, 2130969230, 2130969313,
                2130969708, 2130969763
        };
        // This array holds over 120 entries, starting with 16842839 and 16842926 and then mostly
        // consecutive ids from 2130968578. A position as high as 73, the largest int assigned
        // above (VALUE_U7), is in range here, but it would throw for ATTRS_a, which has 29
        // entries.
        ATTRS_s = new int[] {
                16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
                2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968640,
                2130968697, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730, 2130968769, 2130968780,
                2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841, 2130968842, 2130968867, 2130968869, 2130968891,
                2130968922, 2130968970, 2130968971, 2130968972, 2130968976, 2130968981, 2130968999, 2130969000, 2130969003, 2130969004,
                2130969005, 2130969155, 2130969173, 2130969316, 2130969317, 2130969318, 2130969319, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969502, 2130969503, 2130969504, 2130969528,
                2130969530, 2130969544, 2130969546, 2130969547, 2130969548, 2130969574, 2130969575, 2130969576, 2130969577, 2130969623,
                2130969624, 2130969673, 2130969731, 2130969733, 2130969734, 2130969735, 2130969737, 2130969738, 2130969739, 2130969740,
                2130969751, 2130969752, 2130969819, 2130969820, 2130969823, 2130969824, 2130969871, 2130969885, 2130969886, 2130969887,
                2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894
        };
        // There are 27 entries. Ids 2130968660 to 2130968676 run consecutively except that
        // 2130968665 is not among them. So positions 2 to 6 hold 2130968660 plus (position minus
        // 2), and from position 7 the offset is one larger: position 7 is 2130968666.
        ATTRS_t = new int[] {
                2130968638, 2130968650, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668,
                2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130969157, 2130969158,
                2130969229, 2130969399, 2130969403, 2130969481, 2130969483, 2130969869, 2130969870
        };
        ATTRS_V = new int[] {
                16843065, 2130969146, 2130969180, 2130969185, 2130969415, 2130969594, 2130969597, 2130969832, 2130969835, 2130969842
        };
        // There are 17 entries. Positions 3 to 9 hold the consecutive ids 2130969055 to
        // 2130969061, so within that stretch the entry equals 2130969052 plus the position;
        // position 6, for example, is 2130969058.
        ATTRS_W = new int[] {
                2130968616, 2130968658, 2130969006, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
                2130969150, 2130969409, 2130969474, 2130969494, 2130969496, 2130969497, 2130969558
        };
        ATTRS_X = new int[] {
                16843072, 2130968897, 2130969196, 2130969581, 2130969589
        };
        // There are 24 entries. The first five ids, 16843039, 16843040, 16843840, 2130968658 and
        // 2130968683, also begin ATTRS_h5, so positions 0 to 4 agree across the two arrays.
        // Position 5 holds 2130968684 here but 2130968924 in ATTRS_h5.
        ATTRS_Y = new int[] {
                16843039, 16843040, 16843840, 2130968658, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690,
                2130968691, 2130968692, 2130969124, 2130969339, 2130969340, 2130969341, 2130969494, 2130969496, 2130969497, 2130969501, 2130969581,
                2130969589, 2130969593
        };
        ATTRS_w0 = new int[] {
                2130968621
        };
        ATTRS_x0 = new int[] {
                2130969543, 2130969592
        };
        // There are 13 entries. Positions 8 to 12 hold 2130968913, 2130968914, 2130968916,
        // 2130968917 and 2130968919, and all of these also occur in ATTRS_g5. ATTRS_g5 also holds
        // 2130968915 and 2130968918, so shared ids fall at different positions there: 2130968916
        // is position 10 here and position 3 in ATTRS_g5.
        ATTRS_y0 = new int[] {
                16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968913, 2130968914,
                2130968916, 2130968917, 2130968919
        };
        // These are eleven consecutive ids, so element i equals 2130968753 + i for i from 0 to 10;
        // position 4, for example, is 2130968757. This shortcut holds only while no id is inserted
        // or removed.
        ATTRS_A0 = new int[] {
                2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
                2130968763
        };
        ATTRS_C0 = new int[] {
                16843016, 2130968766, 2130968767, 2130968768
        };
        // This array shares several ids with ATTRS_y3, such as 16843237, 2130968772 and
        // 2130968777, but at different positions. 16843237 is position 6 here and position 0 in
        // ATTRS_y3, because six smaller ids come before it here.
        ATTRS_D0 = new int[] {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773, 2130968777, 2130968778,
                2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791,
                2130968796, 2130968797, 2130968798, 2130968800, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820,
                2130968821, 2130969022, 2130969147, 2130969161, 2130969165, 2130969561, 2130969581, 2130969589, 2130969600, 2130969753,
                2130969768
        };
        // The last three ids, 2130969578, 2130969614 and 2130969615, sit at positions 4 to 6.
        // ATTRS_Y2 holds 2130969578 and 2130969615 at positions 2 and 3.
        ATTRS_t1 = new int[] {
                2130968771, 2130968792, 2130968793, 2130968794, 2130969578, 2130969614, 2130969615
        };
        ATTRS_u1 = new int[] {
                2130969181, 2130969183, 2130969184
        };
        ATTRS_v1 = new int[] {
                2130968811, 2130968814
        };
        // 2130969377 is position 1 here and is also the only entry of ATTRS_K4, where it can be
        // read only at position 0.
        ATTRS_y1 = new int[] {
                2130968812, 2130969377, 2130969579
        };
        // There are 24 entries. Positions 4 to 11 hold the consecutive ids 2130969037 to
        // 2130969044, so in that stretch the entry equals 2130969033 plus the position.
        ATTRS_C1 = new int[] {
                2130968826, 2130968827, 2130968828, 2130968920, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
                2130969043, 2130969044, 2130969052, 2130969117, 2130969402, 2130969568, 2130969570, 2130969653, 2130969802, 2130969804,
                2130969805, 2130969812, 2130969815, 2130969818
        };
        ATTRS_D1 = new int[] {
                2130969243, 2130969244
        };
        ATTRS_E1 = new int[] {
                16843173, 16843551, 16844359, 2130968622, 2130969225
        };
        ATTRS_F1 = new int[] {
                16843015, 2130968721, 2130968732, 2130968733
        };
        // This array and ATTRS_J1 start with the same thirteen ids, 16842948 through 16843072. J1
        // then has 16843189 and 16843190 at positions 13 and 14, so 16843551 is position 13 here
        // but position 15 in J1. The two lists also differ further on, so positions beyond 12 must
        // be looked up in each array on its own.
        ATTRS_G1 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968678, 2130968679, 2130968680, 2130968765, 2130968902,
                2130968903, 2130968985, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969137, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
                2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969308, 2130969465, 2130969466,
                2130969510, 2130969521, 2130969526, 2130969538, 2130969539, 2130969540, 2130969845, 2130969847, 2130969849, 2130969876
        };
        // This is another list of over a hundred ids, overlapping ATTRS_G1 heavily. It also has
        // ids of its own: 16842965 to 16842969 sit at positions 1 to 5. So position 1 already
        // differs, holding 16842965 here and 16842960 in G1.
        ATTRS_H1 = new int[] {
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
                16844092, 2130968678, 2130968679, 2130968680, 2130968765, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
                2130968899, 2130968902, 2130968903, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
                2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969103, 2130969137, 2130969237, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969304,
                2130969308
        };
        ATTRS_I1 = new int[] {
                2130968905, 2130969525
        };
        ATTRS_J1 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968678, 2130968679, 2130968680, 2130968765,
                2130968898, 2130968902, 2130968903, 2130968969, 2130968985, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100,
                2130969101, 2130969102, 2130969103, 2130969137, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969308, 2130969465,
                2130969466, 2130969510, 2130969521, 2130969526, 2130969540, 2130969641, 2130969847, 2130969849
        };
        ATTRS_K1 = new int[] {
                2130969224, 2130969651
        };
        ATTRS_L1 = new int[] {
                16842931, 2130969240, 2130969241, 2130969242, 2130969291, 2130969301, 2130969302
        };
        ATTRS_M1 = new int[] {
                2130968637, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956,
                2130969413
        };
        ATTRS_N1 = new int[] {
                2130968635, 2130968636, 2130968677, 2130968834, 2130968990, 2130969123, 2130969622, 2130969774
        };
        // The only entry, 2130969006, is the same id that ATTRS_a keeps at position 12 and
        // ATTRS_P1 keeps at position 1.
        ATTRS_O1 = new int[] {
                2130969006
        };
        ATTRS_P1 = new int[] {
                2130968825, 2130969006, 2130969045, 2130969046, 2130969147, 2130969600, 2130969606
        };
        ATTRS_Q1 = new int[] {
                2130968681, 2130968682
        };
        ATTRS_T1 = new int[] {
                16842766, 2130968658, 2130968659, 2130968696, 2130969006, 2130969022, 2130969062, 2130969063, 2130969147, 2130969159,
                2130969401, 2130969535, 2130969561, 2130969581, 2130969589, 2130969600, 2130969864
        };
        // The single id, 2130968681, is also position 0 of ATTRS_Q1, which adds 2130968682 at
        // position 1.
        ATTRS_U1 = new int[] {
                2130968681
        };
        ATTRS_W1 = new int[] {
                2130969213, 2130969314
        };
        // These are eight consecutive ids, so element i is 2130969106 + i for i from 0 to 7;
        // position 7 yields 2130969113.
        ATTRS_X1 = new int[] {
                2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113
        };
        ATTRS_Y1 = new int[] {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969114, 2130969115, 2130969116, 2130969854
        };
        ATTRS_Z1 = new int[] {
                16843017, 16843264, 2130969119
        };
        ATTRS_d2 = new int[] {
                16842755, 16842960, 16842961
        };
        // This array leaves out ATTRS_d2's middle id, 16842960. So 16842961 is position 1 here but
        // position 2 in ATTRS_d2, while 16842755 is position 0 in both.
        ATTRS_e2 = new int[] {
                16842755, 16842961
        };
        ATTRS_f2 = new int[] {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        ATTRS_g2 = new int[] {
                16843173, 16844052
        };
        ATTRS_h2 = new int[] {
                2130968624, 2130968693, 2130968715, 2130968921, 2130968942, 2130969174, 2130969175, 2130969176, 2130969177, 2130969492,
                2130969563, 2130969564, 2130969565, 2130969878
        };
        ATTRS_i2 = new int[] {
                2130969339, 2130969340, 2130969341, 2130969494, 2130969496, 2130969497, 2130969499, 2130969501
        };
        // Unlike ATTRS_k2 and ATTRS_m2, this array keeps 16843552 and 16843553 at positions 1 and
        // 2. So 16843554 is position 3 here but position 1 in those two arrays.
        ATTRS_j2 = new int[] {
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
                2130968946, 2130969122, 2130969465, 2130969467, 2130969845, 2130969847, 2130969849
        };
        ATTRS_k2 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968946, 2130969122,
                2130969465, 2130969467, 2130969847, 2130969849, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884
        };
        ATTRS_l2 = new int[] {
                2130968946, 2130968985, 2130969122, 2130969222, 2130969467, 2130969510, 2130969516, 2130969517, 2130969518, 2130969519,
                2130969616, 2130969847
        };
        // The first sixteen entries equal ATTRS_k2's. After that, this array holds 2130969879 to
        // 2130969883 and ATTRS_k2 holds 2130969880 to 2130969884. So 2130969880 is position 17
        // here and 16 in ATTRS_k2, and 2130969884 does not occur here at all.
        ATTRS_m2 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968946, 2130969122,
                2130969465, 2130969467, 2130969847, 2130969849, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883
        };
        ATTRS_n2 = new int[] {
                2130969122, 2130969467, 2130969468, 2130969469, 2130969484, 2130969486, 2130969487, 2130969851, 2130969852, 2130969853,
                2130969873, 2130969874, 2130969875
        };
        ATTRS_o2 = new int[] {
                16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968678, 2130968679, 2130968680,
                2130968765, 2130968902, 2130968903, 2130969137, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969308,
                2130969400, 2130969405, 2130969414, 2130969418
        };
        ATTRS_p2 = new int[] {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968974, 2130968979, 2130969407, 2130969598
        };
        ATTRS_q2 = new int[] {
                16842931, 16842996, 16842997, 16843137
        };
        ATTRS_r2 = new int[] {
                2130969178, 2130969182, 2130969841
        };
        ATTRS_s2 = new int[] {
                16843436, 16843437
        };
        ATTRS_t2 = new int[] {
                2130968651, 2130968652, 2130968653, 2130968654, 2130968658
        };
        ATTRS_u2 = new int[] {
                2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354
        };
        ATTRS_v2 = new int[] {
                16843296, 16843916, 2130968998, 2130969609, 2130969610, 2130969611, 2130969612
        };
        // There are 22 entries. The ids at positions 1 to 4, 16843191 to 16843194, are the first
        // four entries of ATTRS_n3, where they sit at positions 0 to 3.
        ATTRS_D2 = new int[] {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968930, 2130969006, 2130969160,
                2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969561, 2130969581, 2130969589, 2130969654, 2130969655,
                2130969817
        };
        ATTRS_Y2 = new int[] {
                16842766, 2130968770, 2130969578, 2130969615
        };
        // This array ends with 2130969896, 2130969897 and 2130969898 at positions 8 to 10. Ids of
        // this size still fit in an int: Integer.MAX_VALUE is 2147483647, which is 16513749 above
        // 2130969898, so these literals compile as int.
        ATTRS_d3 = new int[] {
                16843277, 2130968658, 2130968958, 2130968959, 2130968960, 2130968961, 2130969480, 2130969545, 2130969896, 2130969897,
                2130969898
        };
        ATTRS_n3 = new int[] {
                16843191, 16843192, 16843193, 16843194, 2130969194, 2130969206, 2130969207, 2130969214, 2130969215, 2130969220
        };
        ATTRS_y3 = new int[] {
                16843237, 2130968748, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969561, 2130969581, 2130969589,
                2130969645, 2130969654, 2130969655
        };
        ATTRS_J3 = new int[] {
                16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968732, 2130968764, 2130968779, 2130969024, 2130969031,
                2130969866
        };
        ATTRS_U3 = new int[] {
                2130969646, 2130969647
        };
        ATTRS_V3 = new int[] {
                2130968975, 2130968977, 2130968978, 2130968980, 2130969231
        };
        // 2130968732 and 2130969866 are positions 5 and 10 in ATTRS_J3, and 2130968732 is position
        // 2 in ATTRS_F1. 2130969866 alone fills ATTRS_G5.
        ATTRS_W3 = new int[] {
                2130968732, 2130969866
        };
        // The pair 2130969581 followed by 2130969589 recurs in many arrays: ATTRS_X has it at
        // positions 3 and 4, and ATTRS_g5 at positions 7 and 8. Its position in each array depends
        // entirely on what comes before it there.
        ATTRS_Z3 = new int[] {
                2130969581, 2130969589
        };
        ATTRS_c4 = new int[] {
                2130969778, 2130969779, 2130969780, 2130969781, 2130969836, 2130969837, 2130969838
        };
        ATTRS_d4 = new int[] {
                16843958, 16844159, 2130969313
        };
        // This array differs from ATTRS_d4 only at position 0, which holds 16842804 here and
        // 16843958 there. Positions 1 and 2 hold the same two ids, 16844159 and 2130969313, in
        // both.
        ATTRS_h4 = new int[] {
                16842804, 16844159, 2130969313
        };
        ATTRS_l4 = new int[] {
                2130968658, 2130968813, 2130969223
        };
        ATTRS_m4 = new int[] {
                2130969333, 2130969335, 2130969474, 2130969663, 2130969803
        };
        ATTRS_s4 = new int[] {
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        // This array contains every id of ATTRS_s4 except 16843232, but at later positions because
        // 16842754 comes first. 16842766, for example, is position 0 in ATTRS_s4 and position 1
        // here.
        ATTRS_t4 = new int[] {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
                16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968906, 2130969166, 2130969167, 2130969482, 2130969595,
                2130969826
        };
        ATTRS_u4 = new int[] {
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969534, 2130969656
        };
        // These are six consecutive ids, so element i is 2130969419 + i for i from 0 to 5.
        ATTRS_v4 = new int[] {
                2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424
        };
        ATTRS_w4 = new int[] {
                2130968626, 2130968629, 2130968985, 2130969464, 2130969466, 2130969510, 2130969538, 2130969539, 2130969540, 2130969847
        };
        ATTRS_x4 = new int[] {
                2130969485, 2130969488
        };
        ATTRS_y4 = new int[] {
                2130968633, 2130968943, 2130969237, 2130969425, 2130969465, 2130969602
        };
        ATTRS_z4 = new int[] {
                2130968962, 2130969238
        };
        ATTRS_A4 = new int[] {
                2130969705, 2130969706, 2130969707
        };
        ATTRS_B4 = new int[] {
                16843093, 16843097, 16843173, 2130969338, 2130969581
        };
        ATTRS_C4 = new int[] {
                2130968614, 2130968658, 2130969006, 2130969192, 2130969193, 2130969198, 2130969199, 2130969203, 2130969204, 2130969205,
                2130969217, 2130969218, 2130969219, 2130969220, 2130969228, 2130969408
        };
        ATTRS_D4 = new int[] {
                2130969140, 2130969201, 2130969410, 2130969494, 2130969499, 2130969501, 2130969581, 2130969589
        };
        ATTRS_E4 = new int[] {
                16842931, 16842964, 16842973, 16843039, 2130968699, 2130968977, 2130968978, 2130968996, 2130969006, 2130969140, 2130969193,
                2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969210, 2130969211, 2130969212, 2130969216, 2130969218, 2130969220, 2130969221, 2130969408, 2130969581, 2130969589,
                2130969657, 2130969658, 2130969659, 2130969660, 2130969827
        };
        ATTRS_F4 = new int[] {
                2130968810, 2130969704
        };
        ATTRS_G4 = new int[] {
                2130968639, 2130968982, 2130968983, 2130968984, 2130969312, 2130969396, 2130969404, 2130969470, 2130969478, 2130969490,
                2130969562, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969828, 2130969829, 2130969830
        };
        ATTRS_H4 = new int[] {
                16843126, 16843465, 2130969491
        };
        ATTRS_I4 = new int[] {
                2130969642
        };
        ATTRS_J4 = new int[] {
                16842972, 16843551, 2130969279, 2130969465, 2130969876
        };
        ATTRS_K4 = new int[] {
                2130969377
        };
        ATTRS_M4 = new int[] {
                2130969416, 2130969868
        };
        ATTRS_N4 = new int[] {
                2130969493, 2130969500
        };
        ATTRS_O4 = new int[] {
                16842948, 16842987, 16842993, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969239, 2130969559, 2130969621,
                2130969632
        };
        ATTRS_Q4 = new int[] {
                2130969187
        };
        ATTRS_R4 = new int[] {
                2130968688
        };
        ATTRS_T4 = new int[] {
                16842804, 16843087, 16843088, 2130968658, 2130968963, 2130968965, 2130969006, 2130969118, 2130969148, 2130969474, 2130969654,
                2130969655, 2130969801
        };
        ATTRS_U4 = new int[] {
                16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968627, 2130968628, 2130968641, 2130968648,
                2130968658, 2130968815, 2130968896, 2130968964, 2130969125, 2130969140, 2130969148, 2130969168, 2130969236, 2130969541,
                2130969542, 2130969571, 2130969572, 2130969573, 2130969661, 2130969670, 2130969865, 2130969877
        };
        // The ten ids run from 2130968925 to 2130968935, with 2130968930 not among them. So
        // positions 0 to 4 hold 2130968925 plus the position, and positions 5 to 9 hold 2130968926
        // plus the position; position 5 is 2130968931.
        ATTRS_V4 = new int[] {
                2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935
        };
        ATTRS_g5 = new int[] {
                2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969581, 2130969589, 2130969654, 2130969655
        };
        ATTRS_h5 = new int[] {
                16843039, 16843040, 16843840, 2130968658, 2130968683, 2130968924, 2130969581, 2130969589
        };
        // There are 30 entries. The last one, 2130969841, is also the last entry of ATTRS_r2, at
        // position 29 here and position 2 there.
        ATTRS_n5 = new int[] {
                16842766, 16842788, 16843078, 16843486, 16843487, 2130969138, 2130969139, 2130969226, 2130969227, 2130969417, 2130969775,
                2130969776, 2130969777, 2130969782, 2130969783, 2130969784, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792,
                2130969796, 2130969797, 2130969798, 2130969832, 2130969833, 2130969834, 2130969839, 2130969840, 2130969841
        };
        ATTRS_o5 = new int[] {
                2130969618, 2130969619, 2130969620
        };
        ATTRS_p5 = new int[] {
                16843039, 2130968612, 2130968630, 2130968655, 2130968658, 2130968659, 2130969006, 2130969397, 2130969581, 2130969589
        };
        ATTRS_A5 = new int[] {
                16842930, 16843126, 16843131, 16843362, 2130969529
        };
        ATTRS_B5 = new int[] {
                16842960, 2130968904
        };
        ATTRS_C5 = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        ATTRS_D5 = new int[] {
                16843161
        };
        ATTRS_E5 = new int[] {
                2130968966
        };
        // 16843074 is position 2 here and position 0 in ATTRS_p.
        ATTRS_F5 = new int[] {
                16843044, 16843045, 16843074, 2130969604, 2130969625, 2130969671, 2130969672, 2130969674, 2130969785, 2130969786, 2130969787,
                2130969831, 2130969843, 2130969844
        };
        ATTRS_G5 = new int[] {
                2130969866
        };
        ATTRS_H5 = new int[] {
                16842754, 16842994, 16843087
        };
        // There are 27 entries. 2130969675 through 2130969696 run consecutively at positions 0 to
        // 21. After that, 2130969697 and 2130969700 are not present, so position 22 is 2130969698
        // and position 26 is 2130969703.
        ATTRS_I5 = new int[] {
                2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684,
                2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694,
                2130969695, 2130969696, 2130969698, 2130969699, 2130969701, 2130969702, 2130969703
        };
        // There are 16 entries. The first twelve are ids below 2130000000, so the four ids shared
        // with ATTRS_r start at position 12.
        ATTRS_k6 = new int[] {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
                2130969105, 2130969115, 2130969708, 2130969763
        };
        ATTRS_y6 = new int[] {
                2130969758
        };
        // Positions 7 to 17 hold the consecutive ids 2130968704 to 2130968714, so in that stretch
        // the entry equals 2130968697 plus the position.
        ATTRS_A6 = new int[] {
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968704, 2130968705, 2130968706, 2130968707,
                2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968936, 2130968937, 2130968938,
                2130968939, 2130968940, 2130968941, 2130968944, 2130968945, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
                2130969017, 2130969018, 2130969019, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032,
                2130969033, 2130969036, 2130969142, 2130969143, 2130969144, 2130969145, 2130969151, 2130969152, 2130969153, 2130969154,
                2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969522, 2130969523, 2130969524, 2130969531, 2130969532,
                2130969533, 2130969581, 2130969589, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640,
                2130969667, 2130969668, 2130969669
        };
        ATTRS_V7 = new int[] {
                16842804, 2130969020, 2130969021
        };
        // There are thirty entries. Positions 5 to 10 hold 2130968907 to 2130968912, the same six
        // ids that ATTRS_a holds at positions 3 to 8.
        ATTRS_Z7 = new int[] {
                16842927, 16843072, 2130968722, 2130968823, 2130968824, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
                2130968912, 2130969332, 2130969334, 2130969398, 2130969408, 2130969472, 2130969473, 2130969529, 2130969662, 2130969664,
                2130969665, 2130969802, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969813, 2130969814
        };
        ATTRS_a8 = new int[] {
                16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658, 2130969599
        };
        // This array starts at 16843552 rather than 16843551. So 16843552 is position 0 here and
        // position 1 in ATTRS_j2, and the ids after it keep that one-place offset through
        // 16843560.
        ATTRS_b8 = new int[] {
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969845
        };
        ATTRS_c8 = new int[] {
                16842960, 2130968647, 2130968900, 2130968901, 2130969001, 2130969238, 2130969462, 2130969510, 2130969633, 2130969846,
                2130969848
        };
        ATTRS_d8 = new int[] {
                2130968904, 2130969554, 2130969555, 2130969556, 2130969557
        };
        ATTRS_e8 = new int[] {
                16842752, 16842970, 2130969495, 2130969498, 2130969773
        };
        // All three ids also appear in ATTRS_D2, at positions 0, 6 and 7 there.
        ATTRS_f8 = new int[] {
                16842964, 2130968658, 2130968659
        };
        // The only entry, 16842948, is also position 0 of ATTRS_G1, ATTRS_H1, ATTRS_J1, ATTRS_o2
        // and ATTRS_O4, and position 1 of ATTRS_p2.
        ATTRS_g8 = new int[] {
                16842948
        };
        // This is the last assignment in the static block. When it completes, class initialization
        // finishes, and any thread that was waiting can read the fields. 16842994 here is position
        // 1, while it is position 0 of ATTRS_g and position 1 of ATTRS_H5.
        ATTRS_h8 = new int[] {
                16842960, 16842994, 16842995
        };
    }
}
