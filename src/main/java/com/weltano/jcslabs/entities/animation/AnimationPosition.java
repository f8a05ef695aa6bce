/*
 * Holds six AnimationPositionValue transitions for one body part, three for rotation and three for
 * offset, each with its own axis. Every setter overload sends its arguments to one of the static
 * setValue methods. Each setValue call changes the existing value object in place, so a new
 * transition starts from the previous target. The getters hand out these same objects, so code
 * that keeps one sees every later change. Nothing here works out a current value over time; it
 * only stores start, end, duration, function code, curviness and an optional follow reference.
 */
package com.weltano.jcslabs.entities.animation;

public class AnimationPosition
{
    /**
     * These six objects are created once in the constructor and are never replaced, only changed
     * by setValue.
     */
    protected AnimationPositionValue rotationX;
    protected AnimationPositionValue rotationY;
    protected AnimationPositionValue rotationZ;
    protected AnimationPositionValue offsetX;
    protected AnimationPositionValue offsetY;
    protected AnimationPositionValue offsetZ;

    /**
     * This array holds six objects of its own, separate from the six fields above. No setter or
     * getter in this class reads or writes it.
     */
    protected AnimationPositionValue[] animationPositions;

    public AnimationPosition()
    {
        rotationX = new AnimationPositionValue();
        rotationY = new AnimationPositionValue();
        rotationZ = new AnimationPositionValue();
        offsetX = new AnimationPositionValue();
        offsetY = new AnimationPositionValue();
        offsetZ = new AnimationPositionValue();

        animationPositions = new AnimationPositionValue[6];
        for (int i = 0; i < animationPositions.length; i++)
            animationPositions[i] = new AnimationPositionValue();
    }

    /**
     * Every overload passes its first argument as the new endValue, whatever that parameter is
     * named. In this group curviness and follow are reset to 0 and null.
     */
    public void setRotationX(float rotation, int duration, int function)
    {
        setValue(rotationX, rotation, duration, function);
    }

    public void setRotationY(float rotation, int duration, int function)
    {
        setValue(rotationY, rotation, duration, function);
    }

    public void setRotationZ(float rotation, int duration, int function)
    {
        setValue(rotationZ, rotation, duration, function);
    }

    public void setOffsetX(float rotation, int duration, int function)
    {
        setValue(offsetX, rotation, duration, function);
    }

    public void setOffsetY(float rotation, int duration, int function)
    {
        setValue(offsetY, rotation, duration, function);
    }

    public void setOffsetZ(float rotation, int duration, int function)
    {
        setValue(offsetZ, rotation, duration, function);
    }

    /**
     * Same as the base setters, but the given curviness is kept after the base reset.
     */
    public void setRotationX(float rotation, int duration, int function, float curviness)
    {
        setValue(rotationX, rotation, duration, function, curviness);
    }

    public void setRotationY(float rotation, int duration, int function, float curviness)
    {
        setValue(rotationY, rotation, duration, function, curviness);
    }

    public void setRotationZ(float rotation, int duration, int function, float curviness)
    {
        setValue(rotationZ, rotation, duration, function, curviness);
    }

    public void setOffsetX(float offset, int duration, int function, float curviness)
    {
        setValue(offsetX, offset, duration, function, curviness);
    }

    public void setOffsetY(float offset, int duration, int function, float curviness)
    {
        setValue(offsetY, offset, duration, function, curviness);
    }

    public void setOffsetZ(float offset, int duration, int function, float curviness)
    {
        setValue(offsetZ, offset, duration, function, curviness);
    }

    /**
     * This group stores follow and leaves curviness at 0.
     */
    public void setRotationX(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(rotationX, rotation, duration, function, follow);
    }

    public void setRotationY(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(rotationY, rotation, duration, function, follow);
    }

    public void setRotationZ(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(rotationZ, rotation, duration, function, follow);
    }

    public void setOffsetX(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(offsetX, rotation, duration, function, follow);
    }

    public void setOffsetY(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(offsetY, rotation, duration, function, follow);
    }

    public void setOffsetZ(float rotation, int duration, int function, AnimationPositionValue follow)
    {
        setValue(offsetZ, rotation, duration, function, follow);
    }

    /**
     * This group stores both curviness and follow.
     */
    public void setRotationX(float rotation, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(rotationX, rotation, duration, function, curviness, follow);
    }

    public void setRotationY(float rotation, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(rotationY, rotation, duration, function, curviness, follow);
    }

    public void setRotationZ(float rotation, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(rotationZ, rotation, duration, function, curviness, follow);
    }

    public void setOffsetX(float offset, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(offsetX, offset, duration, function, curviness, follow);
    }

    public void setOffsetY(float offset, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(offsetY, offset, duration, function, curviness, follow);
    }

    public void setOffsetZ(float offset, int duration, int function, float curviness, AnimationPositionValue follow)
    {
        setValue(offsetZ, offset, duration, function, curviness, follow);
    }

    /**
     * startValue must be copied from endValue before endValue is overwritten. That is how
     * back-to-back calls chain: from endValue 0, a call with 90, 20, EASE gives start 0 and end
     * 90, and a later call with 45, 10, LINEAR gives start 90 and end 45, even if the first
     * transition never finished. The int duration is widened to float. This method also clears
     * curviness and follow, so a later call without them drops any earlier settings.
     */
    public static void setValue(AnimationPositionValue valueToBeSet,float value, int duration, int function) {
        valueToBeSet.duration = duration;
        valueToBeSet.startValue = valueToBeSet.endValue;
        valueToBeSet.endValue = value;
        valueToBeSet.startTime = 0;
        valueToBeSet.transformFuntion = function;
        valueToBeSet.curviness = 0;
        valueToBeSet.follow = null;
    }

    /**
     * The base setValue runs first so its reset of curviness to 0 comes before the new value is
     * set, not after.
     */
    public static void setValue(AnimationPositionValue valueToBeSet,float value, int duration, int function, float curviness) {
        setValue(valueToBeSet, value,duration,function);
        valueToBeSet.curviness = curviness;
    }

    /**
     * Sets follow after the base reset, and curviness stays 0.
     */
    public static void setValue(AnimationPositionValue valueToBeSet,float value, int duration, int function, AnimationPositionValue follow) {
        setValue(valueToBeSet, value,duration,function);
        valueToBeSet.follow = follow;
    }

    /**
     * Goes through the curviness overload and then sets follow, so both survive the base reset.
     */
    public static void setValue(AnimationPositionValue valueToBeSet,float value, int duration, int function, float curviness, AnimationPositionValue follow) {
        setValue(valueToBeSet, value,duration,function,curviness);
        valueToBeSet.follow = follow;
    }


    public AnimationPositionValue getRotationX() {
        return rotationX;
    }

    public AnimationPositionValue getRotationY() {
        return rotationY;
    }

    public AnimationPositionValue getRotationZ() {
        return rotationZ;
    }

    public AnimationPositionValue getOffsetX() {
        return offsetX;
    }

    public AnimationPositionValue getOffsetY() {
        return offsetY;
    }

    public AnimationPositionValue getOffsetZ() {
        return offsetZ;
    }

    /**
     * Plain data for one transition, with getters and setters. The int constants are the codes
     * stored in transformFuntion, and they have no effect inside this class.
     */
    public static class AnimationPositionValue
    {
        public static final int LINEAR = 0;
        public static final int EASE = 1;
        public static final int EASE_IN = 2;
        public static final int EASE_OUT = 3;
        public static final int CIRCLE_OUT = 4;
        public static final int CIRCLE_IN = 5;
        /**
         * startTime is -1 until the first setValue call sets it to 0. setStartTime can put in any
         * other value.
         */
        protected float startTime = -1f;
        protected float duration;
        protected float startValue;
        protected float endValue;
        /**
         * follow stays null unless an overload that takes one is used. setValue with any other
         * overload clears it again.
         */
        protected AnimationPositionValue follow = null;
        protected int transformFuntion = 0;
        protected float curviness = 0;

        public float getStartTime() {
            return startTime;
        }

        public void setStartTime(float startTime) {
            this.startTime = startTime;
        }

        public float getDuration() {
            return duration;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public float getStartValue() {
            return startValue;
        }

        public void setStartValue(float startValue) {
            this.startValue = startValue;
        }

        public float getEndValue() {
            return endValue;
        }

        public void setEndValue(float endValue) {
            this.endValue = endValue;
        }

        public int getTransformFuntion() {
            return transformFuntion;
        }

        public void setTransformFuntion(int transformFuntion) {
            this.transformFuntion = transformFuntion;
        }

        public float getCurviness() {
            return curviness;
        }

        public void setCurviness(float curviness) {
            this.curviness = curviness;
        }

        public AnimationPositionValue getFollow() {
            return follow;
        }

        /**
         * Matching is exact and case-sensitive, so "ease" and any unknown name both give 0, the
         * same as "LINEAR". A null string makes the switch throw NullPointerException. CIRCLE_IN
         * gives 5 and CIRCLE_OUT gives 4, matching the constants above.
         */
        public static int parseFunction(String f)
        {
            switch (f) {
                case "LINEAR":
                default:
                    return 0;
                case "EASE":
                    return 1;
                case "EASE_IN":
                    return 2;
                case "EASE_OUT":
                    return 3;
                case "CIRCLE_IN":
                    return 5;
                case "CIRCLE_OUT":
                    return 4;
            }
        }

        /**
         * Prints endValue, duration, function code and curviness separated by spaces, for example
         * "90.0 20.0 1 0.0". startValue, startTime and follow are left out.
         */
        @Override
        public String toString()
        {
            return endValue + " " + duration + " " + transformFuntion + " " + curviness;
        }
    }
}
