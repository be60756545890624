/*
 * Compiles a pattern, where '*' stands for any run of characters (possibly empty) and '?' for
 * exactly one, into a matcher chosen by the pattern's shape. getInstance returns a shared constant
 * or all-accepting matcher, a prefix, suffix or prefix-plus-suffix test when the only wildcards
 * are one run of '*', and otherwise a GenericMatcher built from literal segments and wildcard
 * counts. matches should receive the compiled pattern, because the shared constant matcher
 * compares against that argument while the others use state captured at creation.
 */
package ilog.cpl.util.internal;

/**
 * This class compiles a string pattern that may contain '*' and '?' 
 * wildcards, and matches resources against it.
 *
 */
public abstract class IlpWildcardMatcher {
  /**
   * Returns a wildcard matcher to be matched against a sequence of resources.
   */
  public static IlpWildcardMatcher getInstance(String pattern) {
    // Any '?' forces the generic matcher; without one, a single consecutive run of '*' needs no
    // scanning.
    if (pattern.indexOf('?') < 0) {
      int starIndex = pattern.indexOf('*');
      if (starIndex < 0) {
        return constantMatcher;
      }
      int n = pattern.length();
      int i = starIndex;
      // Advances i past the run of '*' that starts at starIndex, stopping at n. For "ab**cd",
      // starIndex is 2 and i ends at 4, giving prefix "ab" and suffix "cd".
      do {
        if (++i >= n) {
          break;
        }
      } while (pattern.charAt(i) == '*');
      // A later '*', as in "a*b*c", falls through to the generic matcher.
      if (pattern.indexOf('*', i) < 0) {
        if (i == n) {
          if (starIndex == 0) {
            // A pattern made only of '*' accepts every resource.
            return anyMatcher;
          } else {
            return new StartSegmentMatcher(pattern.substring(0, starIndex));
          }
        } else if (starIndex == 0) {
          return new EndSegmentMatcher(pattern.substring(i));
        } else {
          return new StartEndSegmentMatcher(pattern.substring(0, starIndex),
                                            pattern.substring(i));
        }
      }
    }
    return new GenericMatcher(pattern);
  }

  /**
   * Returns <code>true</code> if and only if the argument resource matches
   * the pattern.
   */
  public abstract boolean matches(String pattern, String resource);

  /**
   * Holds a leading literal, then segmentCount pairs of a wildcard run and the literal after it,
   * which may be empty, so literals has one more entry than wildcardCounts.
   */
  static final class GenericMatcher extends IlpWildcardMatcher {
		private int segmentCount;
		private String[] literals;
		private int[] wildcardCounts;
		private int[] minSuffixLengths;

    GenericMatcher(String pattern) {
      int n = pattern.length();

      int i;
      // skip leading literal
      for (i = 0; i < n; i++) {
        char c = pattern.charAt(i);
        if (c == '*' || c == '?') {
          break;
        }
      }
      // count segments
      int m = 0;
      // This pass only counts segments so the arrays can be sized.
      while (i < n) {
        // skip wildcards
        for (; i < n; i++) {
          char c = pattern.charAt(i);
          if (c != '*' && c != '?') {
            break;
          }
        }
        m++;
        // skip literal
        for (; i < n; i++) {
          char c = pattern.charAt(i);
          if (c == '*' || c == '?') {
            break;
          }
        }
      }
      this.segmentCount = m;
      this.literals = new String[m + 1];
      this.wildcardCounts = new int[m];
      this.minLength = 0;

      int j = 0;
      i = 0;

      int start = i;
      while (i < n) {
        char c = pattern.charAt(i);
        if (c == '*' || c == '?') {
          break;
        }
        i++;
      }
      this.literals[j] = pattern.substring(start, i);
      this.minLength += i - start;
      while (i < n) {
        // skip wildcards
        int count = 0;
        boolean hasStar = false;
        while (i < n) {
          char c = pattern.charAt(i);
          if (c == '*') {
            hasStar = true;
          } else if (c == '?') {
            count++;
          } else {
            break;
          }
          i++;
        }
        // A run holding '*' is stored as minus its '?' count, so 0 means a bare '*' and a positive
        // value a fixed width. For "a?b*c" the literals are "a", "b" and "c", the counts are 1 and
        // 0, and minLength is 4.
        this.wildcardCounts[j] = hasStar ? -count : count;
        this.minLength += count;
        // copy literal
        start = i;
        j++;
        while (i < n) {
          char c = pattern.charAt(i);
          if (c == '*' || c == '?') {
            break;
          }
          i++;
        }
        this.literals[j] = pattern.substring(start, i);
        this.minLength += i - start;
      }
      // minSuffixLengths[i] is the least room needed from the start of literals[i] up to the final
      // literal; for "a?b*c" it is 3, then 1.
      this.minSuffixLengths = new int[j];
      int suffix = 0;
      for (i = j - 1; i >= 0; i--) {
        suffix += this.literals[i].length() + Math.abs(this.wildcardCounts[i]);
        this.minSuffixLengths[i] = suffix;
      }
    }

    public boolean matches(String pattern, String resource) {
      int rn = resource.length();
      // The final literal is pinned to end the resource, so it is never searched for.
      if (rn < this.minLength || !resource.startsWith(this.literals[0])
          || !resource.endsWith(this.literals[this.segmentCount])) {
        return false;
      }
      
      final int m = this.segmentCount;
      final int maxEnd = rn - this.literals[m].length();
      int i = 0;
      int j = this.literals[0].length();
      
      // first pass: fixed positions until the first '*'.
      int count;
      // Runs of '?' before the first '*' fix each literal's offset, so it is compared in place; i
      // already points at the literal after the run.
      while ((count = this.wildcardCounts[i++]) > 0) {
        j += count;
        if (i == m) {
          return j == maxEnd;
        }
        // Rejects when the rest of the pattern cannot fit before the final literal.
        if (j > maxEnd - this.minSuffixLengths[i]) {
          return false;
        }
        if (!resource.regionMatches(j, this.literals[i], 0, this.literals[i].length())) {
          return false;
        }
        j += this.literals[i].length();
      }
      // second pass: search each literal following a '*',
      // retrying one position further on a mismatch
      j += -count;
      // ri and rj mark the retry point: the first segment after the latest '*' and the earliest
      // offset its literal may start at. Segments before that '*' are not revisited.
      int ri = i;
      int rj = j;
      while (i != m) {
        if (j > maxEnd - this.minSuffixLengths[i]) {
          return false;
        }
        // Takes the leftmost occurrence at or after j, since the preceding '*' lets the literal
        // float.
        int si = resource.indexOf(this.literals[i], j);
        if (si < 0) {
          return false;
        }
        j = si + this.literals[i].length();
        while (true) {
          count = this.wildcardCounts[i++];
          // Another '*' commits the match so far and moves the retry point there.
          if (count <= 0) {
            // next '*' reached: it becomes the new retry point
            j += -count;
            ri = i;
            rj = j;
            break;
          }
          j += count;
          // After a trailing '?' run the end must land exactly on maxEnd; falling short retries
          // one offset later. For "*a?c" against "xabc", "a" is found at 1, '?' takes 2 and j
          // reaches maxEnd 3, so it matches.
          if (i == m) {
            if (j > maxEnd) {
              return false;
            }
            if (j == maxEnd) {
              return true;
            }
            i = ri;
            j = ++rj;
            break;
          }
          if (j > maxEnd - this.minSuffixLengths[i]) {
            return false;
          }
          if (!resource.regionMatches(j, this.literals[i], 0, this.literals[i].length())) {
            // A fixed literal that does not fit restarts the search one position past the last
            // start.
            i = ri;
            j = ++rj;
            break;
          }
          j += this.literals[i].length();
        }
      }
      // The loop ends just after a '*' run, and that '*' absorbs what lies before the final
      // literal, already checked by endsWith.
      return j <= maxEnd;
    }

    /**
     * The sum of literal lengths and '?' counts; shorter resources are rejected without scanning.
     */
    private int minLength;
  }

  final static class AnyMatcher extends IlpWildcardMatcher {
    public boolean matches(String pattern, String resource) {
      return true;
    }
  }

  final static class ConstantMatcher extends IlpWildcardMatcher {
    /**
     * It holds no pattern of its own, so it compares with the argument.
     */
    public boolean matches(String pattern, String resource) {
      return pattern.equals(resource);
    }
  }

  final static class StartSegmentMatcher extends IlpWildcardMatcher {
    StartSegmentMatcher(String prefix) {
      this.prefix = prefix;
    }

    public boolean matches(String pattern, String resource) {
      return resource.startsWith(this.prefix);
    }

    private String prefix;
  }

  final static class EndSegmentMatcher extends IlpWildcardMatcher {
    EndSegmentMatcher(String suffix) {
      this.suffix = suffix;
    }

    public boolean matches(String pattern, String resource) {
      return resource.endsWith(this.suffix);
    }

    private String suffix;
  }

  final static class StartEndSegmentMatcher extends IlpWildcardMatcher {
    StartEndSegmentMatcher(String prefix, String suffix) {
      this.minLength = prefix.length() + suffix.length();
      this.prefix = prefix;
      this.suffix = suffix;
    }

    public boolean matches(String pattern, String resource) {
      // The length check keeps prefix and suffix from overlapping: "ab*ba" must not match "aba".
      return resource.length() >= this.minLength
          && resource.startsWith(this.prefix)
          && resource.endsWith(this.suffix);
    }

    private int minLength;
    private String prefix;
    private String suffix;
  }

  /**
   * Stateless matchers shared by every pattern that needs them.
   */
  private static final ConstantMatcher constantMatcher = new ConstantMatcher();
  private static final AnyMatcher anyMatcher = new AnyMatcher();
}
