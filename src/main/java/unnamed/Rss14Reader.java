/*
 * Decodes RSS-14 symbols from single pixel rows. For each half it finds a finder pattern and the
 * two data characters beside it: the left half on the row as given, the right half on the reversed
 * row. Each half becomes a Counter holding a combined value, a checksum portion and its
 * FinderPattern. These Counters are pooled in leftPairs and rightPairs across decodeRow calls
 * until reset clears them. A Result comes only once a left and a right entry have each been seen
 * more than once and their checksums agree with their finder values. decodePair runs
 * findFinderPattern, findDataCharacterRange, then decodeDataCharacter for the outside and inside
 * characters, and decodeDataCharacter relies on adjustOddEven to correct module counts.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.AbstractRSSReader;
import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;
import com.google.zxing.oned.rss.RSSUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads RSS-14 barcodes.
 */
public final class Rss14Reader extends AbstractRSSReader {

    /**
     * Tables indexed by the group that decodeDataCharacter derives from a module sum. The COUNTS
     * arrays multiply one width value, and the TOTALS arrays give the group's starting value. The
     * MODULUS arrays give the widest odd element, with 9 minus it used for the even elements.
     */
    public static final int[] OUTSIDE_COUNTS = {1, 10, 34, 70, 126};
    public static final int[] INSIDE_COUNTS = {4, 20, 48, 81};
    public static final int[] OUTSIDE_TOTALS = {0, 161, 961, 2015, 2715};
    public static final int[] INSIDE_TOTALS = {0, 336, 1036, 1516};
    public static final int[] OUTSIDE_MODULUS = {8, 6, 4, 3, 1};
    public static final int[] INSIDE_MODULUS = {2, 4, 6, 8};
    /**
     * Rows of four element widths. parseFinderValue matches the measured finder widths against
     * them, and its result becomes the FinderPattern's value.
     */
    public static final int[][] FINDER_PATTERNS = {
            {3, 8, 2, 1},
            {3, 5, 5, 1},
            {3, 3, 7, 1},
            {3, 1, 9, 1},
            {2, 7, 4, 1},
            {2, 5, 6, 1},
            {2, 3, 8, 1},
            {1, 5, 7, 1},
            {1, 3, 9, 1},
    };

    /**
     * Candidates for each half, kept across rows so repeated reads can be counted. addPair merges
     * entries with equal values instead of adding them.
     */
    public final List<Counter> leftPairs;
    public final List<Counter> rightPairs;

    public Rss14Reader() {
        leftPairs = new ArrayList<>();
        rightPairs = new ArrayList<>();
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException {

        // The left half is decoded on the row as given. A null from decodePair, meaning nothing
        // was found, is ignored by addPair.
        Counter leftPair = decodePair(row, false, rowNumber, hints);
        addPair(leftPairs, leftPair);
        // Reversing the row lets the same left-to-right search find the right half. The second
        // reverse hands the caller its row back in the original order.
        row.reverse();
        Counter rightPair = decodePair(row, true, rowNumber, hints);
        addPair(rightPairs, rightPair);
        row.reverse();


        // Only candidates seen on at least two rows are paired. The first left/right combination
        // in list order that passes isValidPair is returned, so among several passing pairs the
        // earliest added entries win.
        for (Counter left : leftPairs) {
            if (left.getCount() > 1) {
                for (Counter right : rightPairs) {
                    if (right.getCount() > 1) {
                        if (isValidPair(left, right)) {
                            return buildResult(left, right);
                        }
                    }
                }
            }
        }
        // Throwing here leaves the pools intact, so a later row can complete a pair.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Merges a new candidate by value. On a match the existing entry's count rises, and the new
     * object, with its own checksum portion and finder pattern, is dropped.
     */
    public static void addPair(Collection<Counter> pairs, Counter newPair) {
        if (newPair == null) {
            return;
        }
        boolean found = false;
        for (Counter pair : pairs) {
            if (pair.getValue() == newPair.getValue()) {
                pair.increment();
                found = true;
                break;
            }
        }
        if (!found) {
            pairs.add(newPair);
        }
    }

    @Override
    public void reset() {
        leftPairs.clear();
        rightPairs.clear();
    }

    /**
     * Forms 13 digits plus a check digit. Example: left value 1 and right value 2 give 4537079,
     * padded to 0000004537079. Even-index digits sum to 16, weighted by 3 that is 48, and
     * odd-index digits sum to 19, for 67 in total. The check digit is 10 - 7 = 3, giving
     * 00000045370793.
     */
    public static Result buildResult(Counter leftPair, Counter rightPair) {
        long leftValue = leftPair.getValue();
        long rightValue = rightPair.getValue();
        long symbolValue = 4537077L * leftValue + rightValue;
        String text = String.valueOf(symbolValue);

        StringBuilder buffer = new StringBuilder(14);
        // Left-pads to 13 characters so the weighting below starts at the same digit position
        // whatever the value's magnitude.
        for (int i = 13 - text.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(text);

        int checkDigit = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buffer.charAt(i) - '0';
            checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
        }

        checkDigit = 10 - checkDigit % 10;
        // A sum already ending in 0 would give 10, which is mapped to 0 to keep a single digit.
        if (checkDigit == 10) {
            checkDigit = 0;
        }

        buffer.append(checkDigit);


        // The four corner points are the first two result points of the left finder pattern, then
        // of the right one.
        ResultPoint[] leftPoints = leftPair.getListener().getResultPoints();
        ResultPoint[] rightPoints = rightPair.getListener().getResultPoints();
        return new Result(
                buffer.toString(),
                null,
                new ResultPoint[]{leftPoints[0], leftPoints[1], rightPoints[0], rightPoints[1]},
                BarcodeFormat.RSS_14);
    }

    /**
     * Compares a mod-79 mix of both checksum portions with a target built from the two finder
     * values. Example: portions 10 and 5 give (10 + 80) % 79 = 11. Finder values 1 and 3 give 9 +
     * 3 = 12, which is above 8 and drops to 11, so the pair is valid.
     */
    public static boolean isValidPair(Counter leftPair, Counter rightPair) {
        int leftFPValue = leftPair.getChecksumPortion();
        int rightFPValue = rightPair.getChecksumPortion();

        int checkValue = (leftFPValue + 16 * rightFPValue) % 79;

        int targetCheckValue = 9 * leftPair.getListener().getValue() + rightPair.getListener().getValue();
        // Targets above 72 fall by 2, since both decrements apply, and targets from 9 to 72 fall
        // by 1.
        if (targetCheckValue > 72) {
            targetCheckValue--;
        }
        if (targetCheckValue > 8) {
            targetCheckValue--;
        }
        return checkValue == targetCheckValue;
    }

    /**
     * Returns null instead of throwing when any step raises NotFoundException, so decodeRow still
     * tries the other half. The value is 1597 times the outside value plus the inside value. The
     * checksum portion is the outside portion plus 4 times the inside portion.
     */
    public final Counter decodePair(BitArray row, boolean right, int rowNumber, Map<DecodeHintType, ?> hints) {
        try {
            int[] startEnd = findFinderPattern(row, 0, right);
            FinderPattern listener = findDataCharacterRange(row, rowNumber, right, startEnd);
            Listener resultPointCallback = hints == null ?
                    null : (Listener) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                // The callback is taken from hints only when present, and it is given the midpoint
                // of the finder pattern.
                float center = (startEnd[0] + startEnd[1]) / 2.0f;
                if (right) {
                    // The right half was searched on the reversed row, so the midpoint is mirrored
                    // back. On a 100-pixel row a center of 10 becomes 89.
                    center = row.getSize() - 1 - center;
                }
                resultPointCallback.onResult(new ResultPoint(center, rowNumber));
            }

            // Both characters reuse the base class's shared count arrays, so each call refills
            // them before computing its own DataCharacter.
            DataCharacter outside = decodeDataCharacter(row, listener, true);
            DataCharacter inside = decodeDataCharacter(row, listener, false);

            return new Counter(
                    1597 * outside.getValue() + inside.getValue(),
                    outside.getChecksumPortion() + 4 * inside.getChecksumPortion(),
                    listener
            );

        } catch (NotFoundException nfe) {
            return null;
        }
    }

    /**
     * Measures the eight element widths of one data character and scales them to module counts.
     * After correcting them with adjustOddEven, it turns the odd and even counts into a character
     * value and checksum portion.
     */
    public final DataCharacter decodeDataCharacter(BitArray row,
                                            FinderPattern listener,
                                            boolean outsideChar)
            throws NotFoundException {

        int[] counters = getDataCharacterCounters();
        // The counter array is shared, so it is zeroed here so earlier counts cannot carry over.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        counters[4] = 0;
        counters[5] = 0;
        counters[6] = 0;
        counters[7] = 0;

        if (outsideChar) {
            // The outside character lies before the finder pattern, so it is read backwards from
            // the pattern's start.
            OneDReader.recordPatternInReverse(row, listener.getStartEnd()[0], counters);
        } else {
            // The inside character is recorded forwards from the finder pattern's end, then
            // reversed so its element order matches the outside character.
            OneDReader.recordPattern(row, listener.getStartEnd()[1], counters);
            // reverse it
            for (int i = 0, j = counters.length - 1; i < j; i++, j--) {
                int temp = counters[i];
                counters[i] = counters[j];
                counters[j] = temp;
            }
        }
        int numModules = outsideChar ? 16 : 15;
        // Pixels per module. For example, outside counts totalling 32 pixels over 16 modules give
        // 2.
        float elementWidth = count(counters) / (float) numModules;

        int[] oddCounts = getOddCounts();
        int[] evenCounts = getEvenCounts();
        float[] oddRoundingErrors = getOddRoundingErrors();
        float[] evenRoundingErrors = getEvenRoundingErrors();

        for (int i = 0; i < counters.length; i++) {
            // Each width becomes a module count clamped to 1..8. With 2 pixels per module, a
            // 5-pixel element gives 2.5, rounds to 3 and records an error of -0.5. Even indices
            // fill the odd arrays and odd indices fill the even arrays, both at index i / 2.
            float value = counters[i] / elementWidth;
            int count = (int) (value + 0.5f);  // Round
            if (count < 1) {
                count = 1;
            } else if (count > 8) {
                count = 8;
            }
            int offset = i >> 1;
            if ((i & 0x01) == 0) {
                oddCounts[offset] = count;
                oddRoundingErrors[offset] = value - count;
            } else {
                evenCounts[offset] = count;
                evenRoundingErrors[offset] = value - count;
            }
        }


        adjustOddEven(outsideChar, numModules);

        int oddSum = 0;
        int oddChecksumPortion = 0;
        // Reads the counts from last to first as base-9 digits while also summing them. The even
        // portion is weighted by 3 below.
        for (int i = oddCounts.length - 1; i >= 0; i--) {
            oddChecksumPortion *= 9;
            oddChecksumPortion += oddCounts[i];
            oddSum += oddCounts[i];
        }
        int evenChecksumPortion = 0;
        int evenSum = 0;
        for (int i = evenCounts.length - 1; i >= 0; i--) {
            evenChecksumPortion *= 9;
            evenChecksumPortion += evenCounts[i];
            evenSum += evenCounts[i];
        }
        int checksumPortion = oddChecksumPortion + 3 * evenChecksumPortion;

        int group;
        if (outsideChar) {
            // The outside odd sum must be even and within 4..12. (12 - oddSum) / 2 then picks
            // table entry 0 to 4. For example, oddSum 8 gives entry 2: widest odd 4, widest even
            // 5, and group 961 + vOdd * 34 + vEven.
            if ((oddSum & 0x01) != 0 || oddSum > 12 || oddSum < 4) {
                throw NotFoundException.getNotFoundInstance();
            }
            int group1 = (12 - oddSum) / 2;
            int oddWidest = OUTSIDE_MODULUS[group1];
            int evenWidest = 9 - oddWidest;
            int vOdd = RSSUtils.getRSSvalue(oddCounts, oddWidest, false);
            int vEven = RSSUtils.getRSSvalue(evenCounts, evenWidest, true);
            int tEven = OUTSIDE_COUNTS[group1];
            int tOdd = OUTSIDE_TOTALS[group1];
            group = tOdd + vOdd * tEven + vEven;

        } else {
            // The inside character checks the even sum instead, even and within 4..10, giving
            // entries 0 to 3. Unlike the outside branch, it multiplies the even value by the count
            // table.
            if ((evenSum & 0x01) != 0 || evenSum > 10 || evenSum < 4) {
                throw NotFoundException.getNotFoundInstance();
            }
            int group1 = (10 - evenSum) / 2;
            int oddWidest = INSIDE_MODULUS[group1];
            int evenWidest = 9 - oddWidest;
            int vOdd = RSSUtils.getRSSvalue(oddCounts, oddWidest, true);
            int vEven = RSSUtils.getRSSvalue(evenCounts, evenWidest, false);
            int tEven = INSIDE_COUNTS[group1];
            int tOdd = INSIDE_TOTALS[group1];
            group = tOdd + vEven * tEven + vOdd;
        }
        return new DataCharacter(group, checksumPortion);
    }

    /**
     * Scans for four consecutive runs that isFinderPattern accepts and returns their start and the
     * pixel just past the fourth run. The first loop skips to a black pixel on the normal row, or
     * to a white one on the reversed row used for the right half.
     */
    public final int[] findFinderPattern(BitArray row, int rowOffset, boolean rightFinderPattern)
            throws NotFoundException {
        int[] counters = getDecodeFinderCounters();
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;

        int width = row.getSize();
        boolean isWhite = false;
        while (rowOffset < width) {
            isWhite = !row.get(rowOffset);
            if (rightFinderPattern == isWhite) {
                // Will encounter white first when searching for right finder pattern
                break;
            }
            rowOffset++;
        }

        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int x = rowOffset; x < width; x++) {
            boolean pixel = row.get(x);
            // A pixel of the current colour lengthens the current run. A colour change either
            // opens the next run or, with four runs filled, tests them.
            if (pixel ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == 3) {
                    if (isFinderPattern(counters)) {
                        return new int[]{patternStart, x};
                    }
                    // A failed test slides the window by two runs, keeping the starting colour.
                    // For example, failed runs 3,8,2,1 drop 3 and 8, and 2,1 become the first two
                    // runs.
                    patternStart += counters[0] + counters[1];
                    counters[0] = counters[2];
                    counters[1] = counters[3];
                    counters[2] = 0;
                    counters[3] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Reads the counts left in the shared finder counter array by findFinderPattern, so it must
     * follow that call with no other use of the array in between.
     */
    public final FinderPattern findDataCharacterRange(BitArray row, int rowNumber,
                                                  boolean right, int[] startEnd) throws NotFoundException {

        boolean firstIsBlack = row.get(startEnd[0]);
        int firstElementStart = startEnd[0] - 1;
        // Walk back to the start of the element before the finder pattern
        while (firstElementStart >= 0 && row.get(firstElementStart) != firstIsBlack) {
            firstElementStart--;
        }
        firstElementStart++;
        int firstCounter = startEnd[0] - firstElementStart;
        // Shift the counts right and put the preceding element's width first
        int[] counters = getDecodeFinderCounters();
        // Shifts the counts one place right, dropping the last, and puts the preceding element's
        // width first before matching against FINDER_PATTERNS.
        System.arraycopy(counters, 0, counters, 1, counters.length - 1);
        counters[0] = firstCounter;
        int value = parseFinderValue(counters, FINDER_PATTERNS);
        int start = firstElementStart;
        int end = startEnd[1];
        // start and end are mirrored into the original row's coordinates for the right half. The
        // stored startEnd pair keeps reversed-row positions, which decodeDataCharacter reads while
        // the row is still reversed.
        if (right) {
            // row is actually reversed
            start = row.getSize() - 1 - start;
            end = row.getSize() - 1 - end;
        }
        return new FinderPattern(value, new int[]{firstElementStart, startEnd[1]}, start, end, rowNumber);
    }

    /**
     * Nudges the odd and even module counts so their sums fall in the allowed ranges, add up to
     * numModules and have the required parity. Throws NotFoundException when the requested changes
     * conflict or cannot fix the counts.
     */
    public final void adjustOddEven(boolean outsideChar, int numModules) throws NotFoundException {

        int oddSum = count(getOddCounts());
        int evenSum = count(getEvenCounts());

        boolean incrementOdd = false;
        boolean decrementOdd = false;
        boolean incrementEven = false;
        boolean decrementEven = false;

        if (outsideChar) {
            if (oddSum > 12) {
                decrementOdd = true;
            } else if (oddSum < 4) {
                incrementOdd = true;
            }
            if (evenSum > 12) {
                decrementEven = true;
            } else if (evenSum < 4) {
                incrementEven = true;
            }
        } else {
            if (oddSum > 11) {
                decrementOdd = true;
            } else if (oddSum < 5) {
                incrementOdd = true;
            }
            if (evenSum > 10) {
                decrementEven = true;
            } else if (evenSum < 4) {
                incrementEven = true;
            }
        }


        // How many modules the rounded counts exceed the expected total by. Only -1, 0 or 1 reach
        // a correction.
        int mismatch = oddSum + evenSum - numModules;
        // Outside characters need an even odd sum, and inside ones an odd odd sum. The even sum
        // must be even in both.
        boolean oddParityBad = (oddSum & 0x01) == (outsideChar ? 1 : 0);
        boolean evenParityBad = (evenSum & 0x01) == 1;

        switch (mismatch) {
            // Example: outside, numModules 16, oddSum 9 and evenSum 8 give mismatch 1 with only
            // the odd parity bad, so the odd counts lose a module.
            case 1:
                if (oddParityBad) {
                    if (evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    decrementOdd = true;
                } else {
                    if (!evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    decrementEven = true;
                }
                break;
            case -1:
                if (oddParityBad) {
                    if (evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    incrementOdd = true;
                } else {
                    if (!evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    incrementEven = true;
                }
                break;
            case 0:
                // With the total right but both parities bad, one module moves from the larger sum
                // to the smaller. If only one parity is bad, it throws.
                if (oddParityBad) {
                    if (!evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    if (oddSum < evenSum) {
                        incrementOdd = true;
                        decrementEven = true;
                    } else {
                        decrementOdd = true;
                        incrementEven = true;
                    }
                } else {
                    if (evenParityBad) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }
                break;
            default:
                throw NotFoundException.getNotFoundInstance();
        }

        // Asking to both raise and lower the same side fails. increment and decrement receive the
        // rounding errors recorded in decodeDataCharacter alongside the counts.
        if (incrementOdd) {
            if (decrementOdd) {
                throw NotFoundException.getNotFoundInstance();
            }
            increment(getOddCounts(), getOddRoundingErrors());
        }
        if (decrementOdd) {
            decrement(getOddCounts(), getOddRoundingErrors());
        }
        if (incrementEven) {
            if (decrementEven) {
                throw NotFoundException.getNotFoundInstance();
            }
            increment(getEvenCounts(), getEvenRoundingErrors());
        }
        if (decrementEven) {
            decrement(getEvenCounts(), getEvenRoundingErrors());
        }
    }
}
