/*
 * Immutable value describing one onboarding page. It holds a drawable id, title and subtitle
 * string resource ids, and the subtitle and background colours as hex strings. Equality, hashing
 * and text form cover all five fields.
 */
package onboarding;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import text.StringJoins;

public final class OnboardingItem {
    public final int imageId;
    public final int title;
    public final int subTitle;
    public final String subTitleColor;
    public final String backgroundColor;

    public OnboardingItem(int imageId, int title, int subTitle, String subTitleColor, String backgroundColor) {
        this.imageId = imageId;
        this.title = title;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingItem)) {
            return false;
        }
        OnboardingItem onboardingItem = (OnboardingItem) obj;
        // Compares the three ints by value and the two strings with Intrinsics.areEqual, which
        // treats two nulls as equal.
        return this.imageId == onboardingItem.imageId && this.title == onboardingItem.title && this.subTitle == onboardingItem.subTitle && Intrinsics.areEqual(this.subTitleColor, onboardingItem.subTitleColor) && Intrinsics.areEqual(this.backgroundColor, onboardingItem.backgroundColor);
    }

    @Override
    public final int hashCode() {
        // The seed is imageId * 31, then title, subTitle and subTitleColor are folded in with
        // factor 31. backgroundColor is dereferenced directly, so it must be non-null here.
        return this.backgroundColor.hashCode() + HashCodes.hashString(this.subTitleColor, HashCodes.hashInt(this.subTitle, HashCodes.hashInt(this.title, Integer.hashCode(this.imageId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        int imageId = this.imageId;
        int title = this.title;
        int subTitle = this.subTitle;
        String subTitleColor = this.subTitleColor;
        String backgroundColor = this.backgroundColor;
        // The label is spelled "OnBoardingItem", with a capital B, and does not match the class
        // name.
        StringBuilder sb = new StringBuilder("OnBoardingItem(imageId=");
        sb.append(imageId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", subTitle=");
        sb.append(subTitle);
        sb.append(", subTitleColor=");
        sb.append(subTitleColor);
        sb.append(", backgroundColor=");
        return StringJoins.appendAndBuild(sb, backgroundColor, ")");
    }
}
