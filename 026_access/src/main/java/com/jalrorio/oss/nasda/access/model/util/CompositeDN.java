package com.jalrorio.oss.nasda.access.model.util;

import com.jalrorio.oss.nasda.access.model.DN;
import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * An immutable and VM unique manageable object DN. The string representation of this class with the {@link #toString()}
 * method has a special meaning, namely that it maps to this particular instance of the class. Any other string is
 * mapped to another instance of the class that is not this one, i.e. it has a unique string representation.
 * <p>
 * In order to get an instance of this class, use the static {@link #getCompositeDN(String)} or
 * {@link #getCompositeDN(CompositeDN, String, String)} method.
 * <p>
 * A DN created with {@link DN#GENERATE_INSTANCE} as object instance is not cached and therefore not unique.
 * 
 */
public final class CompositeDN implements Serializable, Comparable<CompositeDN>
{
  /**
   * The root dn. A top-level DN has this as its parent DN.
   */
  public static final CompositeDN ROOT = null;

  /**
   * Gets a composed dn for the specified dn. The class and object instance are not verified for validity.
   * <p>
   * Example:<br>
   * <code>getCompositeDN("MRBTS-0/BE-0/TX-1");</code> returns a <code>DN</code> with class abbreviation "TX" and
   * object instance "1", whose parent DN has class abbreviation "BE" and object instance "0", whose parent DN in turn
   * has class abbreviation "MRBTS", object instance "0" and <code>ROOT</code> as parent DN.
   * 
   * @param dn
   *          The String representation of the DN.
   * @return The composed dn object. Never null.
   * @throws IllegalArgumentException
   *           if the dn is empty or has an invalid format.
   */
  public static CompositeDN getCompositeDN (String dn)
  {
    // Equal DN strings yield one shared instance only while it stays cached. After eviction a new
    // instance is built, so callers must compare with equals, not ==.
    ValidateArgument.notEmpty (dn);
    return getCompositeDN (ParsedDN.get (dn));
  }

  /**
   * Gets a composed DN for the specified parent DN, the RDN class abbreviation, and the object instance. None of the
   * parent DN, the class abbreviation, or the object instance are verified for validity.
   * <p>
   * The returned DN has parent DN <code>parentDN</code>. The class abbreviation and object instance are
   * <code>mocAbbr</code> and <code>objInstance</code>, respectively.
   * 
   * @param parentDN
   *          The parent DN. May be null if no parentDN exists.
   * @param mocAbbr
   *          The RDN class abbreviation.
   * @param objInstance
   *          The object instance.
   * @return The composed DN. Never null.
   * @throws IllegalArgumentException
   *           if any of the class abbreviation or object instance is empty.
   */
  public static CompositeDN getCompositeDN (CompositeDN parentDN, String mocAbbr, String objInstance)
  {
    ValidateArgument.notEmpty (mocAbbr);
    ValidateArgument.notEmpty (objInstance);
    // This is an identity check: only the DN.GENERATE_INSTANCE constant itself takes the uncached
    // path. An equal string from elsewhere is treated as an ordinary instance.
    if (objInstance == DN.GENERATE_INSTANCE)
    {
      // a dn with a generated instance is not taken from the cache
      final RDN rdn = new RDN (mocAbbr, null);
      return new CompositeDN (parentDN, rdn);
    }
    else
    {
      final RDN rdn = new RDN (mocAbbr, objInstance);
      final CompositeDN dn = new CompositeDN (parentDN, rdn);
      // The temporary DN only renders the string. The cached instance, which links to cached
      // parents, is returned instead.
      return dn.resolveDN ();
    }
  }

  /**
   * Gets the parent DN that this DN is part of.
   * 
   * @return The parent DN. May be null if no parent DN exists.
   */
  public CompositeDN getParentDN ()
  {
    return myParent;
  }

  /**
   * Gets the class abbreviation of this dn.
   * 
   * @return The class abbreviation. Never null.
   */
  public String getClassAbbreviation ()
  {
    return myRDN.getClassAbbreviation ();
  }

  /**
   * Gets the object instance of this dn.
   * 
   * @return The object instance or {@link DN#GENERATE_INSTANCE} if an auto generated instance is desired.
   */
  public String getObjectInstance ()
  {
    final String objInstance = myRDN.getObjectInstance ();
    return objInstance != null ? objInstance : DN.GENERATE_INSTANCE;
  }

  @Override
  public boolean equals (final Object o)
  {
    // The comparison is structural rather than by identity, because an evicted DN may be rebuilt
    // as a second instance.
    return o == this || o instanceof CompositeDN && equalsInstance ((CompositeDN) o);
  }

  @Override
  public int hashCode ()
  {
    // ROOT is null, so a top-level DN hashes only its RDN.
    final int c1 = myParent != ROOT ? myParent.hashCode () : 0;
    final int c2 = myRDN.hashCode ();
    return c1 * 31 + c2;
  }

  @Override
  public int compareTo (final CompositeDN o)
  {
    // Compares RDN by RDN from the root down, and an ancestor sorts before its descendants, e.g.
    // "A-1" < "A-1/B-0" < "A-2".
    return getSubDN ().compareTo (o.getSubDN ());
  }

  @Override
  public String toString ()
  {
    // The exact length is computed first, so the array is filled once with no resizing.
    final char[] s = new char[length ()];
    appendTo (s, 0);
    return new String (s);
  }

  /**
   * Bucket counts are 2^maskLen: 512 for classes, 1024 for RDNs and DNs. Each cache holds 500
   * entries before it evicts the least recently used. Each cache takes the previous one, so the
   * declarations must stay in this order.
   */
  static final MocCache theMocCache = new MocCache (9, 500);
  static final RDNCache theRDNCache = new RDNCache (theMocCache, 10, 500);
  static final DNCache theDNCache = new DNCache (theRDNCache, 10, 500);

  private final CompositeDN myParent;
  private final RDN myRDN;
  private static final long serialVersionUID = 1L;

  private CompositeDN (final CompositeDN parentDN, final RDN rdn)
  {
    ValidateArgument.notNull (rdn);
    myParent = parentDN;
    myRDN = rdn;
  }

  private boolean equalsInstance (final CompositeDN b)
  {
    return myRDN.equals (b.myRDN) && (myParent == ROOT ? (b.myParent == ROOT) : myParent.equals (b.myParent));
  }

  private int length ()
  {
    int len = myRDN.length ();
    if (myParent != ROOT)
    {
      // The +1 is the '/' separator.
      len += myParent.length () + 1;
    }
    return len;
  }

  private int appendTo (final char[] buf, int offset)
  {
    if (myParent != ROOT)
    {
      offset = myParent.appendTo (buf, offset);
      buf[offset++] = '/';
    }
    return myRDN.appendTo (buf, offset);
  }

  private SubDN getSubDN ()
  {
    return getSubDN (null);
  }

  /**
   * Recurses to the root and returns the root-level SubDN, whose child links lead back down to
   * this DN.
   */
  private SubDN getSubDN (SubDN childDN)
  {
    SubDN dn = new SubDN (myRDN, childDN);
    if (myParent != ROOT)
    {
      dn = myParent.getSubDN (dn);
    }
    return dn;
  }

  /**
   * The caches have no locking of their own. In this class every cache lookup goes through this
   * method, which serialises them on the class lock.
   */
  private static synchronized CompositeDN getCompositeDN (final ParsedDN key)
  {
    return ((DNCache.Value) theDNCache.getValue (key)).dn;
  }

  private CompositeDN resolveDN ()
  {
    for (CompositeDN p = myParent; p != ROOT; p = p.myParent)
    {
      if (p.myRDN.getObjectInstance () == null)
      {
        // a dn below a generated instance is not taken from the cache
        return this;
      }
    }
    // The buffer gets the trailing '/' the parser needs to end the last RDN.
    final char[] s = ParsedDN.getValueBuffer (length ());
    appendTo (s, 0);
    final ParsedDN parsedDN = ParsedDN.getParsedDN (s, 0, null);
    return getCompositeDN (parsedDN);
  }

  /**
   * Replacing a deserialized DN with the cached instance keeps instances shared across
   * serialization.
   */
  private Object readResolve () throws ObjectStreamException
  {
    // resolve to the cached instance unless the instance is generated
    return myRDN.getObjectInstance () != null ? resolveDN () : this;
  }

  /**
   * One class abbreviation and instance pair. A null instance marks a generated DN.
   */
  static final class RDN implements Serializable
  {
    private final String myMocAbbr;
    private final String myObjInstance;

    private static final long serialVersionUID = 1L;

    @Override
    public boolean equals (final Object o)
    {
      return o == this || o instanceof RDN && equalsInstance ((RDN) o);
    }

    @Override
    public int hashCode ()
    {
      final int c1 = myMocAbbr.hashCode ();
      final int c2 = myObjInstance != null ? myObjInstance.hashCode () : 0;
      return c1 * 31 + c2;
    }

    @Override
    public String toString ()
    {
      if (myObjInstance != null)
      {
        final char[] buf = new char[length ()];
        appendTo (buf, 0);
        return new String (buf);
      }
      else
      {
        return myMocAbbr;
      }
    }

    RDN (final String mocAbbr, final String objInstance)
    {
      myMocAbbr = mocAbbr;
      myObjInstance = objInstance;
    }

    String getClassAbbreviation ()
    {
      return myMocAbbr;
    }

    String getObjectInstance ()
    {
      return myObjInstance;
    }

    int appendTo (final char[] buf, int offset)
    {
      int len = myMocAbbr.length ();
      myMocAbbr.getChars (0, len, buf, offset);
      offset += len;
      if (myObjInstance != null)
      {
        buf[offset++] = '-';
        len = myObjInstance.length ();
        myObjInstance.getChars (0, len, buf, offset);
        offset += len;
      }
      return offset;
    }

    int length ()
    {
      int len = myMocAbbr.length ();
      if (myObjInstance != null)
      {
        len += myObjInstance.length () + 1;
      }
      return len;
    }

    private boolean equalsInstance (final RDN b)
    {
      return myMocAbbr.equals (b.myMocAbbr) && (myObjInstance == null ? b.myObjInstance == null : myObjInstance.equals (b.myObjInstance));
    }

    int compareTo (final RDN b)
    {
      // Compares the class first, then the instance. A null instance sorts before any instance.
      int result = myMocAbbr.compareTo (b.myMocAbbr);
      if (result == 0)
      {
        if (myObjInstance != null)
        {
          if (b.myObjInstance != null)
          {
            result = myObjInstance.compareTo (b.myObjInstance);
          }
          else
          {
            result = 1;
          }
        }
        else
        {
          if (b.myObjInstance != null)
          {
            result = -1;
          }
        }
      }
      return result;
    }
  }

  private final static class SubDN
  {
    private final RDN myRDN;
    private final SubDN myChildDN;

    SubDN (final RDN rdn, final SubDN childDN)
    {
      myRDN = rdn;
      myChildDN = childDN;
    }

    int compareTo (final SubDN b)
    {
      // When RDNs match, a chain that ends first sorts before one that continues.
      int result = myRDN.compareTo (b.myRDN);
      if (result == 0)
      {
        if (myChildDN != null)
        {
          if (b.myChildDN != null)
          {
            result = myChildDN.compareTo (b.myChildDN);
          }
          else
          {
            result = 1;
          }
        }
        else
        {
          if (b.myChildDN != null)
          {
            result = -1;
          }
        }
      }
      return result;
    }
  }

  static final class ParsedDN
  {
    static final int HASHCODE_MULTIPLIER = 37;
    /**
     * Every mapped character is 1..36, below the multiplier 37, so up to 6 of them form a distinct
     * base-37 number. 37^6 = 2,565,726,409 is below 2^32, so even the wrapped int identifies the
     * string. Longer strings or other characters need a char comparison.
     */
    static final int MAX_HASH_KEY_LEN = 6;
    /**
     * 'A'..'Z' map to 1..26 and '0'..'9' map to 27..36. No character maps to 0, so strings of
     * different length never share a hash.
     */
    static final int LETTER_DELTA = 'A' - 1;
    static final int DIGIT_DELTA = '0' - 27;

    ParsedDN parent;
    char[] value;

    int mocStart;
    int mocHash;
    boolean mocHashIsKey;

    int idStart;
    int idEnd;
    int idHash;
    boolean idHashIsKey;

    int rdnHash;
    int dnHash;

    static ParsedDN get (final String dn)
    {
      // An input ending in '/', or an RDN without '-', fails in parseRDN with "/ not expected".
      final int dnLen = dn.length ();
      final char[] s = getValueBuffer (dnLen);
      dn.getChars (0, dnLen, s, 0);
      return getParsedDN (s, 0, null);
    }

    static char[] getValueBuffer (final int dnLen)
    {
      final char[] s = new char[dnLen + 1];
      // the additional trailing slash terminates the last rdn
      s[dnLen] = '/';
      return s;
    }

    static ParsedDN getParsedDN (final char[] s, final int k, final ParsedDN parent)
    {
      final ParsedDN parsedDN = new ParsedDN (parent);
      return parsedDN.parseRDN (s, k);
    }

    private ParsedDN (final ParsedDN parent)
    {
      this.parent = parent;
    }

    /**
     * Example "TX-1": T→20 and X→24 give mocHash 20*37+24 = 764. '1'→28 gives idHash 28, and
     * rdnHash = 764*31+28 = 23712.
     */
    ParsedDN parseRDN (final char[] s, int k)
    {
      // parse the class part (everything up to the dash)
      value = s;
      mocStart = k;
      mocHashIsKey = true;
      int ch;
      for (;;)
      {
        // The loop always stops, because the buffer ends in '/', which either throws here or ends
        // parseId.
        ch = s[k++];
        if (ch >= 'A')
        {
          if (ch <= 'Z')
          {
            ch -= LETTER_DELTA;
          }
          else
          {
            // accept whatever character is coming here
            mocHashIsKey = false;
          }
        }
        else if (ch == '-')
        {
          // The -1 excludes the dash just read.
          final int mocLen = k - mocStart - 1;
          if (mocLen == 0)
          {
            // Positions in messages are 1-based, since k has already moved past the character.
            throw new IllegalArgumentException ("class must not be empty at position " + k);
          }
          if (mocLen > MAX_HASH_KEY_LEN)
          {
            mocHashIsKey = false;
          }
          break;
        }
        else if (ch >= '0' && ch <= '9')
        {
          ch -= DIGIT_DELTA;
        }
        else if (ch == '/')
        {
          throw new IllegalArgumentException ("/ not expected at position " + k);
        }
        else
        {
          // accept whatever character is coming here
          mocHashIsKey = false;
        }
        mocHash *= HASHCODE_MULTIPLIER;
        mocHash += ch;
      } // end for ;;

      return parseId (s, k);
    }

    ParsedDN parseId (final char[] s, int k)
    {
      // parse the instance part (everything up to the slash)
      idStart = k;
      idHashIsKey = true;
      int ch;
      for (;;)
      {
        // A further '-' is accepted inside the instance, so "A-1-2" has class "A" and instance
        // "1-2".
        ch = s[k++];
        if (ch <= '9')
        {
          if (ch >= '0')
          {
            ch -= DIGIT_DELTA;
          }
          else if (ch == '/')
          {
            idEnd = k - 1;
            final int idLen = idEnd - idStart;
            if (idLen == 0)
            {
              throw new IllegalArgumentException ("instance must not be empty at position " + k);
            }
            if (idLen > MAX_HASH_KEY_LEN)
            {
              idHashIsKey = false;
            }
            break;
          }
          else
          {
            // accept whatever character is coming here
            idHashIsKey = false;
          }
        }
        else if (ch >= 'A' && ch <= 'Z')
        {
          ch -= LETTER_DELTA;
        }
        else
        {
          // accept whatever character is coming here
          idHashIsKey = false;
        }
        idHash *= HASHCODE_MULTIPLIER;
        idHash += ch;
      } // end for ;;

      // Overflow wraps silently. These hashes key the caches only and use a different formula from
      // RDN.hashCode.
      rdnHash = mocHash * 31 + idHash;

      dnHash = rdnHash;
      if (parent != null)
      {
        // The parent's dnHash is already final, because RDNs are parsed left to right.
        dnHash += parent.dnHash * 31;
      }

      // Each RDN is parsed by a new ParsedDN, so the hashes start at 0. The leaf is returned, and
      // its parent links reach the root.
      return k == s.length ? this : getParsedDN (s, k, this);
    }

    String getClassAbbreviation ()
    {
      // The -1 drops the '-'.
      return new String (value, mocStart, idStart - mocStart - 1);
    }

    String getObjectInstance ()
    {
      return new String (value, idStart, idEnd - idStart);
    }

    boolean equals (final int start, final int end, final char[] b)
    {
      final int len = end - start;
      if (len != b.length)
      {
        return false;
      }
      int k = start;
      for (int i = 0; i < len; i++)
      {
        if (b[i] != value[k++])
        {
          return false;
        }
      }
      return true;
    }
  }

  abstract static class AbstractCache
  {
    AbstractCache (final int maskLen, final int capacity)
    {
      // For example, maskLen 10 gives 1024 buckets and mask 0x3FF. The header is the sentinel of a
      // circular access-order list, with the eldest entry right after it.
      final int cnt = 1 << maskLen;
      myBuckets = new Entry[cnt];
      myFreeCapacity = capacity;
      myMask = cnt - 1;
      myHeader = new Entry ();
      myHeader.orderPrev = myHeader.orderNext = myHeader;
    }

    AbstractValue getValue (final ParsedDN lookup)
    {
      return getEntry (lookup).value;
    }

    abstract int hashCode (final ParsedDN lookup);

    Entry getEntry (final ParsedDN lookup)
    {
      final int hashCode = hashCode (lookup);
      final int bucketIndex = hashCode & myMask;
      final Entry first = myBuckets[bucketIndex];
      for (Entry entry = first; entry != null; entry = entry.next)
      {
        final AbstractValue val = entry.value;
        if (val.hashCode == hashCode && val.equalsForSameHash (lookup))
        {
          recordAccess (entry);
          return entry;
        }
      }
      // no entry found. create one.
      final Entry newEntry = new Entry ();
      // This placeholder never matches. DNCache.newValue looks up the parent in this same cache,
      // and that lookup must not find the unfinished entry.
      newEntry.value = UNDEF_VALUE;
      newEntry.next = first;
      if (first != null)
      {
        first.prev = newEntry;
      }
      myBuckets[bucketIndex] = newEntry;
      // add to the access order list
      newEntry.addBefore (myHeader);
      // remove eldest entry
      if (myFreeCapacity > 0)
      {
        --myFreeCapacity;
      }
      else
      {
        // The eldest entry is unlinked from both lists. If it heads its bucket chain, the bucket
        // is found again from its hash.
        final Entry eldest = myHeader.orderNext;
        eldest.remove (); // from the access order list
        if (eldest.next != null)
        {
          eldest.next.prev = eldest.prev;
        }
        if (eldest.prev != null)
        {
          eldest.prev.next = eldest.next;
        }
        else
        {
          myBuckets[eldest.value.hashCode & myMask] = eldest.next;
        }
        eldest.clear ();
      }
      // return the new entry
      newEntry.value = newValue (lookup);
      return newEntry;
    }

    void recordAccess (final Entry entry)
    {
      entry.remove ();
      entry.addBefore (myHeader);
    }

    @Override
    public String toString ()
    {
      final CharBuffer buf = new CharBuffer (1000);
      for (Entry entry = myHeader.orderNext; entry != myHeader; entry = entry.orderNext)
      {
        buf.append (entry.toString ());
        buf.append ('\n');
      }
      return buf.toString ();
    }

    abstract AbstractValue newValue (final ParsedDN lookup);

    private static final AbstractValue UNDEF_VALUE = new AbstractValue (-1);

    private final Entry myHeader;
    private final Entry[] myBuckets;
    private final int myMask;
    private int myFreeCapacity;

    static class AbstractValue
    {
      final int hashCode;

      AbstractValue (final int hashCode)
      {
        this.hashCode = hashCode;
      }

      boolean equalsForSameHash (ParsedDN lookup)
      {
        return false;
      }
    }

    static final class Entry
    {
      AbstractValue value;
      Entry next;
      Entry prev;
      Entry orderNext;
      Entry orderPrev;

      @Override
      public String toString ()
      {
        return value != null ? value.toString () : null;
      }

      private void remove ()
      {
        orderPrev.orderNext = orderNext;
        orderNext.orderPrev = orderPrev;
      }

      private void addBefore (final Entry entry)
      {
        orderNext = entry;
        orderPrev = entry.orderPrev;
        orderPrev.orderNext = this;
        orderNext.orderPrev = this;
      }

      private void clear ()
      {
        value = null;
        next = null;
        prev = null;
        orderNext = null;
        orderPrev = null;
      }
    }
  }

  static final class MocCache extends AbstractCache
  {
    MocCache (final int maskLen, final int capacity)
    {
      super (maskLen, capacity);
    }

    @Override
    int hashCode (final ParsedDN lookup)
    {
      return lookup.mocHash;
    }

    @Override
    AbstractCache.AbstractValue newValue (final ParsedDN val)
    {
      return new Value (val.getClassAbbreviation (), val.mocHash, val.mocHashIsKey);
    }

    static final class Value extends AbstractCache.AbstractValue
    {
      final String mocAbbr;
      final char[] mocAbbrChars;
      final boolean hashIsKey;

      Value (final String mocAbbr, final int mocHash, final boolean hashIsKey)
      {
        super (mocHash);
        // Interning makes every RDN of one class share one String.
        this.mocAbbr = mocAbbr.intern ();
        this.mocAbbrChars = mocAbbr.toCharArray ();
        this.hashIsKey = hashIsKey;
      }

      @Override
      boolean equalsForSameHash (final ParsedDN val)
      {
        // Two key hashes that are equal mean equal strings. If only one side is a key, the strings
        // differ, since a key string holds only A-Z/0-9 and at most 6 characters.
        if (hashIsKey)
        {
          return val.mocHashIsKey;
        }
        if (val.mocHashIsKey)
        {
          return false;
        }
        return val.equals (val.mocStart, val.idStart - 1, mocAbbrChars);
      }

      boolean equals (final ParsedDN val)
      {
        return val.mocHash == hashCode && equalsForSameHash (val);
      }

      @Override
      public String toString ()
      {
        return mocAbbr;
      }
    }
  }

  static final class RDNCache extends AbstractCache
  {
    private final MocCache myMocCache;

    RDNCache (final MocCache mocCache, final int maskLen, final int capacity)
    {
      super (maskLen, capacity);
      myMocCache = mocCache;
    }

    @Override
    int hashCode (final ParsedDN lookup)
    {
      return lookup.rdnHash;
    }

    @Override
    AbstractCache.AbstractValue newValue (final ParsedDN val)
    {
      return new Value (val.rdnHash, (MocCache.Value) myMocCache.getValue (val), val.getObjectInstance (), val.idHash, val.idHashIsKey);
    }

    static final class Value extends AbstractCache.AbstractValue
    {
      MocCache.Value mocValue;
      char[] objInstance;
      int idHash;
      boolean idHashIsKey;
      RDN rdn;

      Value (final int rdnHash, final MocCache.Value mocValue, final String objInstance, final int idHash, final boolean idHashIsKey)
      {
        super (rdnHash);
        this.mocValue = mocValue;
        this.objInstance = objInstance.toCharArray ();
        this.idHash = idHash;
        this.idHashIsKey = idHashIsKey;
        this.rdn = new RDN (mocValue.mocAbbr, objInstance);
      }

      @Override
      boolean equalsForSameHash (final ParsedDN val)
      {
        // The instance hash and the class are checked before any character comparison.
        if (idHash == val.idHash && mocValue.equals (val))
        {
          if (idHashIsKey)
          {
            return val.idHashIsKey;
          }
          if (val.idHashIsKey)
          {
            return false;
          }
          return val.equals (val.idStart, val.idEnd, objInstance);
        }
        return false;
      }

      boolean equals (final ParsedDN val)
      {
        return val.rdnHash == hashCode && equalsForSameHash (val);
      }

      @Override
      public String toString ()
      {
        return rdn.toString ();
      }
    }
  }

  static final class DNCache extends AbstractCache
  {
    private final RDNCache myRdnCache;

    DNCache (final RDNCache rdnCache, final int maskLen, final int capacity)
    {
      super (maskLen, capacity);
      myRdnCache = rdnCache;
    }

    @Override
    int hashCode (final ParsedDN lookup)
    {
      return lookup.dnHash;
    }

    @Override
    AbstractCache.AbstractValue newValue (final ParsedDN val)
    {
      // The parent is resolved first, so the new DN links to the cached parent instance, and the
      // parent entry ends up newer than the child.
      final Entry parentEntry = val.parent != null ? getEntry (val.parent) : null;
      final RDNCache.Value rdnValue = (RDNCache.Value) myRdnCache.getValue (val);
      return new Value (val.dnHash, parentEntry, rdnValue);
    }

    @Override
    void recordAccess (final Entry entry)
    {
      // Touching every ancestor keeps each parent newer than its children, so eviction reaches a
      // child first. A cleared parent would leave the child's parentEntry.value null.
      super.recordAccess (entry);
      final Entry parentEntry = ((Value) entry.value).parentEntry;
      if (parentEntry != null)
      {
        recordAccess (parentEntry);
      }
    }

    static final class Value extends AbstractCache.AbstractValue
    {
      AbstractCache.Entry parentEntry;
      RDNCache.Value rdnValue;
      CompositeDN dn;

      Value (final int dnHash, final AbstractCache.Entry parentEntry, final RDNCache.Value rdnValue)
      {
        super (dnHash);
        this.parentEntry = parentEntry;
        this.rdnValue = rdnValue;
        CompositeDN parentDN = null;
        if (parentEntry != null)
        {
          parentDN = ((Value) parentEntry.value).dn;
        }
        this.dn = new CompositeDN (parentDN, rdnValue.rdn);
      }

      @Override
      boolean equalsForSameHash (final ParsedDN val)
      {
        // Matches the RDN, then walks up the parent chain entry by entry.
        if (!rdnValue.equals (val))
        {
          return false;
        }
        if (parentEntry != null)
        {
          if (val.parent != null)
          {
            return ((Value) parentEntry.value).equals (val.parent);
          }
        }
        else
        {
          if (val.parent == null)
          {
            return true;
          }
        }
        return false;
      }

      boolean equals (final ParsedDN val)
      {
        return val.dnHash == hashCode && equalsForSameHash (val);
      }

      @Override
      public String toString ()
      {
        return dn.toString ();
      }
    }
  }
}
