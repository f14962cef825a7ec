/*
 * Builds styled text from pieces. addPiece queues immutable Piece objects made through
 * Piece.Builder. display joins their text in order in one SpannableStringBuilder, spans each piece
 * with its own colour and relative size, and sets the result as the view's text. Nothing is shown
 * until display is called, and reset empties both the queue and the text.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段样式文字：addPiece 逐段加入（各段自己的颜色、相对字号），display 拼起来显示
 */
public class BabushkaText extends AppCompatTextView {

    /**
     * Kept across display calls, so calling display again shows every piece added since the last
     * reset.
     */
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * 清空已加入的段落和文字
     */
    public void reset() {
        mPieces.clear();
        setText("");
    }

    /**
     * 按加入顺序显示全部段落
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            // start and end cover exactly this piece's characters. For example, pieces "12" and
            // "km" span 0 to 2 and 2 to 4.
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // A piece without a colour keeps the view's own text colour.
            if (piece.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The size span is always set; the default 1 leaves the size as is, and 0.5 would
            // halve it.
            builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * 一段文字及其样式
     */
    public static class Piece {
        private final String text;
        private final Integer textColor;
        private final float textSizeRelative;

        private Piece(Builder builder) {
            // A null text becomes empty, so the piece adds no characters and its spans cover
            // nothing.
            text = builder.text == null ? "" : builder.text;
            textColor = builder.textColor;
            textSizeRelative = builder.textSizeRelative;
        }

        public static class Builder {
            private final String text;
            /**
             * Integer rather than int, so that null can mean no colour was chosen.
             */
            private Integer textColor;
            private float textSizeRelative = 1f;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder textSizeRelative(float textSizeRelative) {
                this.textSizeRelative = textSizeRelative;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
