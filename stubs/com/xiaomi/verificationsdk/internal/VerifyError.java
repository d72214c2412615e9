// Stand-in for com.xiaomi.verificationsdk.internal.VerifyError: a verification failure, code a and
// message b.
package com.xiaomi.verificationsdk.internal;

public class VerifyError {
    public int a;
    public String b;
}
