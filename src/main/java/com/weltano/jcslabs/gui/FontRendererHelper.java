package com.weltano.jcslabs.gui;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.text.TextFormatting;

public class FontRendererHelper {

    /**
     * The section sign that starts a formatting code takes no width.
     */
    public static float getCharWidth(FontRenderer fontRenderer, char c) {
        return c == 167 ? 0.0F : fontRenderer.func_78256_a("" + c);
    }

    /**
     * Returns the length of the longest prefix that fits within wrapWidth (at least 1), preferring
     * to end at the last space seen; a newline ends the prefix at its own index. Bold text adds
     * one pixel per character, and a first visible character that is too wide on its own is still
     * counted. Example with every character 4 wide and wrapWidth 10: in "a bcd" the b brings the
     * total to 12, and the space at index 1 is returned.
     */
    public static int sizeStringToWidth(FontRenderer fontRenderer, String str, int wrapWidth) {
        int i = Math.max(1, wrapWidth);
        int j = str.length();
        float k = 0.0F;
        int l = 0;
        int i1 = -1;

        boolean flag3 = false;
        boolean flag = true;

        while (l < j) {
            char c0 = str.charAt(l);

            switch(c0) {
                case 167:
                    if (l < j - 1) {
                        ++l;
                        TextFormatting textformatting = TextFormatting.func_211165_a(str.charAt(l));
                        if (textformatting == TextFormatting.BOLD) {
                            flag3 = true;
                        } else if (textformatting != null && !textformatting.func_96301_b()) {
                            flag3 = false;
                        }
                    }
                    break;
                // A space records a break point and then falls through to be measured like any
                // other character.
                case 32:
                    i1 = l;
                default:
                    if (k != 0.0F) {
                        flag = false;
                    }

                    k += getCharWidth(fontRenderer, c0);
                    if (flag3) {
                        k += 1.0F;
                    }
                    break;
                case 10:
                    // Offsets the ++l at the newline check, so l and i1 both end on the newline's
                    // own index.
                    --l;
                    break;
            }

            if (c0 == '\n') {
                ++l;
                i1 = l;
                break;
            }

            if (k > (float)i) {
                if (flag) {
                    ++l;
                }
                break;
            }

            ++l;
        }

        return l != j && i1 != -1 && i1 < l ? i1 : l;
    }

    /**
     * The character at each cut is dropped if it is a space or newline. The remainder is prefixed
     * with the formatting still active in the cut-off part, so colour and style carry across
     * lines.
     */
    public static String wrapFormattedStringToWidth(FontRenderer fontRenderer, String str, int wrapWidth) {
        String ret = "";
        while(!str.isEmpty()){
            int i = sizeStringToWidth(fontRenderer, str, wrapWidth);
            if (str.length() <= i) {
                return ret + str;
            } else {
                String s = str.substring(0, i);
                char c0 = str.charAt(i);
                boolean flag = c0 == ' ' || c0 == '\n';
                str = getFormatString(s) + str.substring(i + (flag ? 1 : 0));
                ret += s;
                ret += "\n";
            }
        }
        return ret;
    }

    /**
     * Collects the formatting codes in effect at the end of text. A code for which func_96301_b is
     * false clears what was gathered, and RESET adds nothing. A section sign in the last position,
     * or one followed by an unknown letter, is ignored.
     */
    public static String getFormatString(String text){
        StringBuilder stringbuilder = new StringBuilder();
        int i = -1;
        int j = text.length();

        while((i = text.indexOf(167, i + 1)) != -1) {
            if (i < j - 1) {
                TextFormatting textformatting = TextFormatting.func_211165_a(text.charAt(i + 1));
                if (textformatting != null) {
                    if (!textformatting.func_96301_b()) {
                        stringbuilder.setLength(0);
                    }

                    if (textformatting != TextFormatting.RESET) {
                        stringbuilder.append(textformatting);
                    }
                }
            }
        }

        return stringbuilder.toString();
    }

    private static String trimStringNewline(String text){
        while(text != null && text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public static void drawSplitString(FontRenderer fontRenderer, String str, int x, int y, int wrapWidth, int textColor){
        str = trimStringNewline(str);
        renderSplitString(fontRenderer, str, x, y, wrapWidth, textColor);
    }

    private static void renderSplitString(FontRenderer fontRenderer, String str, int x, int y, int wrapWidth, int textColor) {
        List<String> list = listFormattedStringToWidth(fontRenderer, str, wrapWidth);
        Matrix4f matrix4f = TransformationMatrix.func_227983_a_().func_227988_c_();

        for(Iterator<String> iterator = list.iterator(); iterator.hasNext(); y += 9) {
            String s = iterator.next();
            float f = (float)x;
            // When func_78260_a() is true, each line is shifted right by the gap between wrapWidth
            // and its measured width.
            if (fontRenderer.func_78260_a()) {
                int i = fontRenderer.func_78256_a(fontRenderer.func_147647_b(s));
                f += (float)(wrapWidth - i);
            }

            renderString(fontRenderer, s, f, (float)y, textColor, matrix4f, false);
        }

    }
    /**
     * Returns 0 for null text without drawing. Otherwise it builds a buffer source on the
     * tessellator's buffer, draws, and calls func_228461_a_ on that source before returning the
     * draw call's result.
     */
    public static int renderString(FontRenderer fr, String text, float x, float y, int color, Matrix4f matrix, boolean dropShadow) {
        if (text == null) {
            return 0;
        } else {
            IRenderTypeBuffer.Impl irendertypebuffer$impl = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
            int i = fr.func_228079_a_(text, x, y, color, dropShadow, matrix, irendertypebuffer$impl, false, 0, 15728880);
            irendertypebuffer$impl.func_228461_a_();
            return i;
        }
    }

    /**
     * String.split drops trailing empty strings, and empty input yields one empty line; the
     * returned list is fixed-size.
     */
    public static List<String> listFormattedStringToWidth(FontRenderer fontRenderer, String str, int wrapWidth) {
        return Arrays.asList(wrapFormattedStringToWidth(fontRenderer, str, wrapWidth).split("\n"));
    }
}
