/*
 * Holds a configuration record and converts it to and from Thrift protocols and JSON objects. The
 * static TField table gives each member its wire id and type, and its names double as the JSON
 * keys, so read/write and fromJson/toJson stay in step through one table. Six numeric settings
 * carry defaults and set-flags. Six nested config structs are handed to their own read, write and
 * JSON methods, and three string lists travel as Vectors. Absent strings and lists are null, and
 * equality treats a member missing on both sides as a match.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adding a member needs a descriptor, a case in read, a block in write, fromJson, toJson and
 * isEqualTo, and a step in the copy constructor, or these paths fall out of step.
 */
public class AppConfig implements ThriftStruct {
   /**
    * Passed to writeStructBegin; each TField below pairs a wire id and type with the name that
    * fromJson and toJson use as the JSON key.
    */
   private static final TStruct structDesc = new TStruct("");
   private static final TField fileVerField = new TField("file_ver", TType.STRING, (short)1);
   private static final TField segmentIdField = new TField("segment_id", TType.STRING, (short)2);
   private static final TField analyticsLevelField = new TField("analytics_level", TType.I32, (short)10);
   /**
    * The name string in this descriptor, not the Java field name, is the JSON key for this value,
    * so JSON input must spell the key exactly as written here.
    */
   private static final TField fullChargingShowIntervalField = new TField("fullChaningShowIntervalS", TType.I64, (short)20);
   private static final TField fullChargingShowDurationField = new TField("fullChargingShowDurationS", TType.I64, (short)21);
   private static final TField preLoadAdIntervalField = new TField("preLoadAdIntervalS", TType.I64, (short)22);
   private static final TField loadAndShowAdIntervalField = new TField("loadAndShowAdIntervalS", TType.I64, (short)23);
   private static final TField realShowAdIntervalField = new TField("realShowAdIntervalS", TType.I64, (short)24);
   private static final TField chargeField = new TField("charge", TType.STRUCT, (short)30);
   private static final TField lockerField = new TField("locker", TType.STRUCT, (short)31);
   private static final TField defenderField = new TField("defender", TType.STRUCT, (short)32);
   private static final TField notificationField = new TField("notification", TType.STRUCT, (short)33);
   private static final TField promoteField = new TField("promote", TType.STRUCT, (short)40);
   private static final TField uiField = new TField("ui", TType.STRUCT, (short)50);
   /**
    * All three list fields carry strings only: read, write and both JSON methods treat every
    * element as a String.
    */
   private static final TField blacklistField = new TField("blacklist", TType.LIST, (short)60);
   private static final TField priorityListField = new TField("priorityList", TType.LIST, (short)70);
   private static final TField whiteCountryCodeListField = new TField("whiteCountryCodeList", TType.LIST, (short)71);
   // marks which primitive fields were explicitly set
   private boolean[] setFlags = new boolean[6];
   /**
    * Slots 0 to 5 of setFlags belong, in order, to analyticsLevel and the five long fields through
    * realShowAdIntervalS. Within this class a slot is raised only by read and fromJson, each when
    * it stores that field, and is copied by the copy constructor.
    */
   private int analyticsLevel;
   private long fullChargingShowIntervalS;
   private long fullChargingShowDurationS;
   private long preLoadAdIntervalS;
   private long loadAndShowAdIntervalS;
   private long realShowAdIntervalS;
   private AdConfig charge;
   private LockerConfig2 locker;
   private LockScreenAdConfig defender;
   private FloatAdConfig notification;
   private EmptyConfig promote;
   private BatteryFloatConfig ui;
   private String fileVer;
   private String segmentId;
   /**
    * Null means the list is absent: write and toJson then omit it, and equality treats two nulls
    * as a match but null against an empty list as a mismatch.
    */
   private Vector blacklist;
   private Vector priorityList;
   private Vector whiteCountryCodeList;

   /**
    * Sets the numeric defaults and an empty instance of every nested struct, so the has-checks on
    * the six nested blocks are true from the start. fileVer, segmentId and the lists stay null,
    * and all set-flags stay false, until read or fromJson fills them.
    */
   public AppConfig() {
      this.analyticsLevel = 1;
      this.fullChargingShowIntervalS = 900L;
      this.fullChargingShowDurationS = 60L;
      this.preLoadAdIntervalS = 600L;
      this.loadAndShowAdIntervalS = 600L;
      this.realShowAdIntervalS = 1800L;
      this.charge = new AdConfig();
      this.locker = new LockerConfig2();
      this.defender = new LockScreenAdConfig();
      this.notification = new FloatAdConfig();
      this.promote = new EmptyConfig();
      this.ui = new BatteryFloatConfig();
   }

   /**
    * Builds a copy of other: primitives and set-flags by value, strings by reference, nested
    * structs through their own copy constructors and lists as new Vectors. This constructor does
    * not chain to the default one, so any member that is null in other stays null here instead of
    * getting a default instance.
    */
   public AppConfig(AppConfig other) {
      // Both arrays have six slots, so copying other's length fills this array exactly.
      System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
      if(other.hasFileVer()) {
         this.fileVer = other.fileVer;
      }

      if(other.hasSegmentId()) {
         this.segmentId = other.segmentId;
      }

      // Primitives are copied unconditionally, so the copy keeps other's values whether they were
      // read, parsed or left at their defaults.
      this.analyticsLevel = other.analyticsLevel;
      this.fullChargingShowIntervalS = other.fullChargingShowIntervalS;
      this.fullChargingShowDurationS = other.fullChargingShowDurationS;
      this.preLoadAdIntervalS = other.preLoadAdIntervalS;
      this.loadAndShowAdIntervalS = other.loadAndShowAdIntervalS;
      this.realShowAdIntervalS = other.realShowAdIntervalS;
      // Each nested block is copied only when present, which keeps a null source out of the nested
      // copy constructor.
      if(other.hasCharge()) {
         this.charge = new AdConfig(other.charge);
      }

      if(other.hasLocker()) {
         this.locker = new LockerConfig2(other.locker);
      }

      if(other.hasDefender()) {
         this.defender = new LockScreenAdConfig(other.defender);
      }

      if(other.hasNotification()) {
         this.notification = new FloatAdConfig(other.notification);
      }

      if(other.hasPromote()) {
         this.promote = new EmptyConfig(other.promote);
      }

      if(other.hasUi()) {
         this.ui = new BatteryFloatConfig(other.ui);
      }

      if(other.hasBlacklist()) {
         // A fresh Vector is filled element by element, so adding to or removing from the copy's
         // list leaves other's list unchanged; the String elements themselves are shared.
         Vector blacklistCopy = new Vector();
         Enumeration blacklistIterator = other.blacklist.elements();

         while(blacklistIterator.hasMoreElements()) {
            // An element that is not a String makes this cast throw ClassCastException, which
            // aborts the whole copy.
            String elem = (String)blacklistIterator.nextElement();
            blacklistCopy.addElement(elem);
         }

         this.blacklist = blacklistCopy;
      }

      if(other.hasPriorityList()) {
         Vector priorityListCopy = new Vector();
         Enumeration priorityListIterator = other.priorityList.elements();

         while(priorityListIterator.hasMoreElements()) {
            String elem = (String)priorityListIterator.nextElement();
            priorityListCopy.addElement(elem);
         }

         this.priorityList = priorityListCopy;
      }

      if(other.hasWhiteCountryCodeList()) {
         Vector whiteCountryCodeListCopy = new Vector();
         Enumeration whiteCountryCodeListIterator = other.whiteCountryCodeList.elements();

         while(whiteCountryCodeListIterator.hasMoreElements()) {
            String elem = (String)whiteCountryCodeListIterator.nextElement();
            whiteCountryCodeListCopy.addElement(elem);
         }

         this.whiteCountryCodeList = whiteCountryCodeListCopy;
      }

   }

   /**
    * Same as the copy constructor; the result matches this under isEqualTo until either side
    * changes.
    */
   public AppConfig copy() {
      return new AppConfig(this);
   }

   public String getFileVer() {
      return this.fileVer;
   }

   public boolean hasFileVer() {
      return this.fileVer != null;
   }

   public boolean hasSegmentId() {
      return this.segmentId != null;
   }

   public void setAnalyticsLevelSet(boolean set) {
      this.setFlags[0] = set;
   }

   public long getFullChargingShowIntervalS() {
      return this.fullChargingShowIntervalS;
   }

   public void setFullChargingShowIntervalSet(boolean set) {
      this.setFlags[1] = set;
   }

   public long getFullChargingShowDurationS() {
      return this.fullChargingShowDurationS;
   }

   public void setFullChargingShowDurationSet(boolean set) {
      this.setFlags[2] = set;
   }

   public long getPreLoadAdIntervalS() {
      return this.preLoadAdIntervalS;
   }

   public void setPreLoadAdIntervalSet(boolean set) {
      this.setFlags[3] = set;
   }

   public long getLoadAndShowAdIntervalS() {
      return this.loadAndShowAdIntervalS;
   }

   public void setLoadAndShowAdIntervalSet(boolean set) {
      this.setFlags[4] = set;
   }

   public long getRealShowAdIntervalS() {
      return this.realShowAdIntervalS;
   }

   public void setRealShowAdIntervalSet(boolean set) {
      this.setFlags[5] = set;
   }

   public AdConfig getCharge() {
      return this.charge;
   }

   public boolean hasCharge() {
      return this.charge != null;
   }

   public LockerConfig2 getLocker() {
      return this.locker;
   }

   public boolean hasLocker() {
      return this.locker != null;
   }

   public LockScreenAdConfig getDefender() {
      return this.defender;
   }

   public boolean hasDefender() {
      return this.defender != null;
   }

   public FloatAdConfig getNotification() {
      return this.notification;
   }

   public boolean hasNotification() {
      return this.notification != null;
   }

   public boolean hasPromote() {
      return this.promote != null;
   }

   public BatteryFloatConfig getUi() {
      return this.ui;
   }

   public boolean hasUi() {
      return this.ui != null;
   }

   public boolean hasBlacklist() {
      return this.blacklist != null;
   }

   public Vector getPriorityList() {
      return this.priorityList;
   }

   public boolean hasPriorityList() {
      return this.priorityList != null;
   }

   public boolean hasWhiteCountryCodeList() {
      return this.whiteCountryCodeList != null;
   }

   // The names the charger service (Charger, ChargerStarter) uses.
   public String getFileVersion() {
      return getFileVer();
   }

   public boolean isSameAs(AppConfig that) {
      return isEqualTo(that);
   }

   /**
    * Returns this same instance rather than a copy, so changes made through the result change this
    * config; use copy to get a detached one.
    */
   public AppConfig toExternal() {
      return this;
   }

   /**
    * True when the charger block carries its show limits (daily count and interval).
    */
   public boolean isDailyLimited() {
      // The && short-circuit keeps hasShow from being called when charge is null.
      return hasCharge() && this.charge.hasShow();
   }

   /**
    * The first app of the priority list, the one that shows the charger when it is installed;
    * null without a list.
    */
   public String getTargetPackage() {
      // Example: a priority list of ["a", "b"] gives "a". An empty list and a missing list both
      // give null, because the isEmpty check keeps get(0) from throwing
      // ArrayIndexOutOfBoundsException.
      return hasPriorityList() && !this.priorityList.isEmpty() ? (String)this.priorityList.get(0) : null;
   }

   // The names the lock-screen and defender controllers use.
   public boolean hasLockerConfig() {
      return hasLocker();
   }

   public boolean hasDefenderConfig() {
      return hasDefender();
   }

   @Override
   public boolean equals(Object that) {
      // Only another AppConfig can be equal; null and other types return false before isEqualTo is
      // reached.
      if(that == null) {
         return false;
      } else {
         return that instanceof AppConfig?this.isEqualTo((AppConfig)that):false;
      }
   }

   /**
    * Compares member by member in declaration order and stops at the first difference. For each
    * nullable member, both absent counts as a match, exactly one absent is a mismatch, and both
    * present defers to that member's own comparison. Example: a config with fileVer null against
    * one with fileVer "x" fails at the first block.
    */
   public boolean isEqualTo(AppConfig that) {
      if(that == null) {
         return false;
      } else {
         boolean thisPresent_fileVer = this.hasFileVer();
         boolean thatPresent_fileVer = that.hasFileVer();
         if(thisPresent_fileVer || thatPresent_fileVer) {
            if(!thisPresent_fileVer || !thatPresent_fileVer) {
               return false;
            }

            // String.equals compares content, so two separately read but identical versions match.
            if(!this.fileVer.equals(that.fileVer)) {
               return false;
            }
         }

         boolean thisPresent_segment_id = this.hasSegmentId();
         boolean thatPresent_segment_id = that.hasSegmentId();
         if(thisPresent_segment_id || thatPresent_segment_id) {
            if(!thisPresent_segment_id || !thatPresent_segment_id) {
               return false;
            }

            if(!this.segmentId.equals(that.segmentId)) {
               return false;
            }
         }

         // The six primitives are compared by value alone and the set-flags are not consulted, so
         // a field read from the wire with the default value matches one that was never set.
         if(this.analyticsLevel != that.analyticsLevel) {
            return false;
         }

         if(this.fullChargingShowIntervalS != that.fullChargingShowIntervalS) {
            return false;
         }

         if(this.fullChargingShowDurationS != that.fullChargingShowDurationS) {
            return false;
         }

         if(this.preLoadAdIntervalS != that.preLoadAdIntervalS) {
            return false;
         }

         if(this.loadAndShowAdIntervalS != that.loadAndShowAdIntervalS) {
            return false;
         }

         if(this.realShowAdIntervalS != that.realShowAdIntervalS) {
            return false;
         }

         boolean thisPresent_charge = this.hasCharge();
         boolean thatPresent_charge = that.hasCharge();
         if(thisPresent_charge || thatPresent_charge) {
            if(!thisPresent_charge || !thatPresent_charge) {
               return false;
            }

            if(!this.charge.equalsConfig(that.charge)) {
               return false;
            }
         }

         boolean thisPresent_locker = this.hasLocker();
         boolean thatPresent_locker = that.hasLocker();
         if(thisPresent_locker || thatPresent_locker) {
            if(!thisPresent_locker || !thatPresent_locker) {
               return false;
            }

            if(!this.locker.isEqualTo(that.locker)) {
               return false;
            }
         }

         boolean thisPresent_defender = this.hasDefender();
         boolean thatPresent_defender = that.hasDefender();
         if(thisPresent_defender || thatPresent_defender) {
            if(!thisPresent_defender || !thatPresent_defender) {
               return false;
            }

            if(!this.defender.isEqualTo(that.defender)) {
               return false;
            }
         }

         boolean thisPresent_notification = this.hasNotification();
         boolean thatPresent_notification = that.hasNotification();
         if(thisPresent_notification || thatPresent_notification) {
            if(!thisPresent_notification || !thatPresent_notification) {
               return false;
            }

            if(!this.notification.isEqualTo(that.notification)) {
               return false;
            }
         }

         boolean thisPresent_promote = this.hasPromote();
         boolean thatPresent_promote = that.hasPromote();
         if(thisPresent_promote || thatPresent_promote) {
            if(!thisPresent_promote || !thatPresent_promote) {
               return false;
            }

            if(!this.promote.isEqualTo(that.promote)) {
               return false;
            }
         }

         boolean thisPresent_ui = this.hasUi();
         boolean thatPresent_ui = that.hasUi();
         if(thisPresent_ui || thatPresent_ui) {
            if(!thisPresent_ui || !thatPresent_ui) {
               return false;
            }

            if(!this.ui.isEqualTo(that.ui)) {
               return false;
            }
         }

         boolean thisPresent_blacklist = this.hasBlacklist();
         boolean thatPresent_blacklist = that.hasBlacklist();
         if(thisPresent_blacklist || thatPresent_blacklist) {
            if(!thisPresent_blacklist || !thatPresent_blacklist) {
               return false;
            }

            // Vector.equals compares elements pairwise in order, so ["a", "b"] and ["b", "a"]
            // differ.
            if(!this.blacklist.equals(that.blacklist)) {
               return false;
            }
         }

         boolean thisPresent_priorityList = this.hasPriorityList();
         boolean thatPresent_priorityList = that.hasPriorityList();
         if(thisPresent_priorityList || thatPresent_priorityList) {
            if(!thisPresent_priorityList || !thatPresent_priorityList) {
               return false;
            }

            if(!this.priorityList.equals(that.priorityList)) {
               return false;
            }
         }

         boolean thisPresent_whiteCountryCodeList = this.hasWhiteCountryCodeList();
         boolean thatPresent_whiteCountryCodeList = that.hasWhiteCountryCodeList();
         if(thisPresent_whiteCountryCodeList || thatPresent_whiteCountryCodeList) {
            if(!thisPresent_whiteCountryCodeList || !thatPresent_whiteCountryCodeList) {
               return false;
            }

            if(!this.whiteCountryCodeList.equals(that.whiteCountryCodeList)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      // Reads fields until the STOP marker and overwrites only the members that appear in the
      // stream. Members absent from it keep their current values, which are the defaults on a
      // freshly constructed instance, so reading into a used instance merges rather than replaces.
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         // STOP ends the struct, so validate runs only after the whole struct has been consumed.
         if(field.type == TType.STOP) {
            iprot.readStructEnd();
            this.validate();
            return;
         }

         // One counter serves all three list loops below.
         int i;
         switch(field.id) {
         case 1:
            // A known id with an unexpected wire type is skipped instead of read. The member keeps
            // its prior value and the stream stays aligned for the next field.
            if(field.type == TType.STRING) {
               this.fileVer = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 2:
            if(field.type == TType.STRING) {
               this.segmentId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 10:
            if(field.type == TType.I32) {
               this.analyticsLevel = iprot.readI32();
               // The set-flag is raised only after a value of the right type has been stored.
               this.setAnalyticsLevelSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 20:
            if(field.type == TType.I64) {
               this.fullChargingShowIntervalS = iprot.readI64();
               this.setFullChargingShowIntervalSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 21:
            if(field.type == TType.I64) {
               this.fullChargingShowDurationS = iprot.readI64();
               this.setFullChargingShowDurationSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 22:
            if(field.type == TType.I64) {
               this.preLoadAdIntervalS = iprot.readI64();
               this.setPreLoadAdIntervalSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 23:
            if(field.type == TType.I64) {
               this.loadAndShowAdIntervalS = iprot.readI64();
               this.setLoadAndShowAdIntervalSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 24:
            if(field.type == TType.I64) {
               this.realShowAdIntervalS = iprot.readI64();
               this.setRealShowAdIntervalSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 30:
            if(field.type == TType.STRUCT) {
               // A new instance replaces the old block before reading, so nested members missing
               // from the stream fall back to that struct's constructor defaults rather than to
               // this config's previous block.
               this.charge = new AdConfig();
               this.charge.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 31:
            if(field.type == TType.STRUCT) {
               this.locker = new LockerConfig2();
               this.locker.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 32:
            if(field.type == TType.STRUCT) {
               this.defender = new LockScreenAdConfig();
               this.defender.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 33:
            if(field.type == TType.STRUCT) {
               this.notification = new FloatAdConfig();
               this.notification.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 40:
            if(field.type == TType.STRUCT) {
               this.promote = new EmptyConfig();
               this.promote.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 50:
            if(field.type == TType.STRUCT) {
               this.ui = new BatteryFloatConfig();
               this.ui.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 60:
            if(field.type == TType.LIST) {
               TList list = iprot.readListBegin();
               // The list header's size both sizes the Vector and bounds the loop; exactly that
               // many strings are read before readListEnd.
               this.blacklist = new Vector(list.size);

               for(i = 0; i < list.size; ++i) {
                  String elem = iprot.readString();
                  this.blacklist.addElement(elem);
               }

               iprot.readListEnd();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 70:
            if(field.type == TType.LIST) {
               TList list = iprot.readListBegin();
               this.priorityList = new Vector(list.size);

               for(i = 0; i < list.size; ++i) {
                  String elem = iprot.readString();
                  this.priorityList.addElement(elem);
               }

               iprot.readListEnd();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 71:
            if(field.type == TType.LIST) {
               TList list = iprot.readListBegin();
               this.whiteCountryCodeList = new Vector(list.size);

               for(i = 0; i < list.size; ++i) {
                  String elem = iprot.readString();
                  this.whiteCountryCodeList.addElement(elem);
               }

               iprot.readListEnd();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         // Unknown ids are skipped whole, so streams that carry extra fields still parse.
         default:
            TProtocolUtil.skip(iprot, field.type);
         }

         // readFieldEnd closes every field, including skipped ones, before the next
         // readFieldBegin.
         iprot.readFieldEnd();
      }
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      // Writes fields in ascending id order: optional strings, then the six primitives, the nested
      // blocks and the lists.
      this.validate();
      oprot.writeStructBegin(structDesc);
      // Strings, nested blocks and lists are written only when non-null, so a reader keeps its own
      // values for any that are missing.
      if(this.fileVer != null) {
         oprot.writeFieldBegin(fileVerField);
         oprot.writeString(this.fileVer);
         oprot.writeFieldEnd();
      }

      if(this.segmentId != null) {
         oprot.writeFieldBegin(segmentIdField);
         oprot.writeString(this.segmentId);
         oprot.writeFieldEnd();
      }

      // The six primitives are always written, whether or not their set-flags are raised, so a
      // reader always receives them.
      oprot.writeFieldBegin(analyticsLevelField);
      oprot.writeI32(this.analyticsLevel);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(fullChargingShowIntervalField);
      oprot.writeI64(this.fullChargingShowIntervalS);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(fullChargingShowDurationField);
      oprot.writeI64(this.fullChargingShowDurationS);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(preLoadAdIntervalField);
      oprot.writeI64(this.preLoadAdIntervalS);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(loadAndShowAdIntervalField);
      oprot.writeI64(this.loadAndShowAdIntervalS);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(realShowAdIntervalField);
      oprot.writeI64(this.realShowAdIntervalS);
      oprot.writeFieldEnd();
      if(this.charge != null) {
         oprot.writeFieldBegin(chargeField);
         this.charge.write(oprot);
         oprot.writeFieldEnd();
      }

      if(this.locker != null) {
         oprot.writeFieldBegin(lockerField);
         this.locker.write(oprot);
         oprot.writeFieldEnd();
      }

      if(this.defender != null) {
         oprot.writeFieldBegin(defenderField);
         this.defender.write(oprot);
         oprot.writeFieldEnd();
      }

      if(this.notification != null) {
         oprot.writeFieldBegin(notificationField);
         this.notification.write(oprot);
         oprot.writeFieldEnd();
      }

      if(this.promote != null) {
         oprot.writeFieldBegin(promoteField);
         this.promote.write(oprot);
         oprot.writeFieldEnd();
      }

      if(this.ui != null) {
         oprot.writeFieldBegin(uiField);
         this.ui.write(oprot);
         oprot.writeFieldEnd();
      }

      Enumeration iterator;
      Object elem;
      if(this.blacklist != null) {
         oprot.writeFieldBegin(blacklistField);
         // The header count comes from size() and must equal the number of strings written next,
         // or a reader would misparse what follows.
         oprot.writeListBegin(new TList(TType.STRING, this.blacklist.size()));
         iterator = this.blacklist.elements();

         while(iterator.hasMoreElements()) {
            elem = iterator.nextElement();
            oprot.writeString((String)elem);
         }

         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }

      if(this.priorityList != null) {
         oprot.writeFieldBegin(priorityListField);
         oprot.writeListBegin(new TList(TType.STRING, this.priorityList.size()));
         iterator = this.priorityList.elements();

         while(iterator.hasMoreElements()) {
            elem = iterator.nextElement();
            oprot.writeString((String)elem);
         }

         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }

      if(this.whiteCountryCodeList != null) {
         oprot.writeFieldBegin(whiteCountryCodeListField);
         oprot.writeListBegin(new TList(TType.STRING, this.whiteCountryCodeList.size()));
         iterator = this.whiteCountryCodeList.elements();

         while(iterator.hasMoreElements()) {
            elem = iterator.nextElement();
            oprot.writeString((String)elem);
         }

         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }

      // The stop marker is what ends the field loop in read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   /**
    * Applies each key present in jsonObject to the matching member, using the descriptor names as
    * keys. Absent keys leave their members untouched, so, like read, this merges into the current
    * state. validate runs before any key is applied.
    */
   public void fromJson(JSONObject jsonObject) throws TException {
      this.validate();

      try {
         if(jsonObject.has(fileVerField.name)) {
            this.fileVer = jsonObject.optString(fileVerField.name);
         }

         if(jsonObject.has(segmentIdField.name)) {
            this.segmentId = jsonObject.optString(segmentIdField.name);
         }

         if(jsonObject.has(analyticsLevelField.name)) {
            // optInt yields 0 when the value is not numeric, and the set-flag is still raised; for
            // example {"analytics_level": "high"} stores 0.
            this.analyticsLevel = jsonObject.optInt(analyticsLevelField.name);
            this.setAnalyticsLevelSet(true);
         }

         if(jsonObject.has(fullChargingShowIntervalField.name)) {
            this.fullChargingShowIntervalS = jsonObject.optLong(fullChargingShowIntervalField.name);
            this.setFullChargingShowIntervalSet(true);
         }

         if(jsonObject.has(fullChargingShowDurationField.name)) {
            this.fullChargingShowDurationS = jsonObject.optLong(fullChargingShowDurationField.name);
            this.setFullChargingShowDurationSet(true);
         }

         if(jsonObject.has(preLoadAdIntervalField.name)) {
            this.preLoadAdIntervalS = jsonObject.optLong(preLoadAdIntervalField.name);
            this.setPreLoadAdIntervalSet(true);
         }

         if(jsonObject.has(loadAndShowAdIntervalField.name)) {
            this.loadAndShowAdIntervalS = jsonObject.optLong(loadAndShowAdIntervalField.name);
            this.setLoadAndShowAdIntervalSet(true);
         }

         if(jsonObject.has(realShowAdIntervalField.name)) {
            this.realShowAdIntervalS = jsonObject.optLong(realShowAdIntervalField.name);
            this.setRealShowAdIntervalSet(true);
         }

         if(jsonObject.has(chargeField.name)) {
            // As in read, a fresh nested instance receives the JSON object, so the previous block
            // is discarded even when the new object is partial.
            this.charge = new AdConfig();
            this.charge.readJson(jsonObject.optJSONObject(chargeField.name));
         }

         if(jsonObject.has(lockerField.name)) {
            this.locker = new LockerConfig2();
            this.locker.readFromJson(jsonObject.optJSONObject(lockerField.name));
         }

         if(jsonObject.has(defenderField.name)) {
            this.defender = new LockScreenAdConfig();
            this.defender.fromJson(jsonObject.optJSONObject(defenderField.name));
         }

         if(jsonObject.has(notificationField.name)) {
            this.notification = new FloatAdConfig();
            this.notification.readJson(jsonObject.optJSONObject(notificationField.name));
         }

         if(jsonObject.has(promoteField.name)) {
            this.promote = new EmptyConfig();
            this.promote.readJson(jsonObject.optJSONObject(promoteField.name));
         }

         if(jsonObject.has(uiField.name)) {
            this.ui = new BatteryFloatConfig();
            this.ui.readJson(jsonObject.optJSONObject(uiField.name));
         }

         int i;
         if(jsonObject.has(blacklistField.name)) {
            // If the value is not a JSON array, optJSONArray returns null and array.length()
            // throws. The catch below turns that into a TException, leaving the keys already
            // applied above in place and this list unchanged.
            JSONArray array = jsonObject.optJSONArray(blacklistField.name);
            this.blacklist = new Vector(array.length());

            for(i = 0; i < array.length(); ++i) {
               // optString turns non-string elements into text, so [5, true] becomes "5" and
               // "true".
               String elem = array.optString(i);
               this.blacklist.addElement(elem);
            }
         }

         if(jsonObject.has(priorityListField.name)) {
            JSONArray array = jsonObject.optJSONArray(priorityListField.name);
            this.priorityList = new Vector(array.length());

            for(i = 0; i < array.length(); ++i) {
               String elem = array.optString(i);
               this.priorityList.addElement(elem);
            }
         }

         if(jsonObject.has(whiteCountryCodeListField.name)) {
            JSONArray array = jsonObject.optJSONArray(whiteCountryCodeListField.name);
            this.whiteCountryCodeList = new Vector(array.length());

            for(i = 0; i < array.length(); ++i) {
               String elem = array.optString(i);
               this.whiteCountryCodeList.addElement(elem);
            }
         }

      } catch (Exception e) {
         // Every failure while applying keys, including runtime exceptions, surfaces as a
         // TException that wraps the cause.
         throw new TException(e);
      }
   }

   @Override
   public void toJson(JSONObject jsonObject) throws TException {
      // Adds this config's members to the given object under the descriptor names, replacing any
      // keys it already holds with the same names.
      this.validate();

      try {
         // Null strings, nested blocks and lists are left out of the object, matching what write
         // omits.
         if(this.fileVer != null) {
            String fileVer = this.fileVer;
            jsonObject.put(fileVerField.name, fileVer);
         }

         if(this.segmentId != null) {
            String segmentId = this.segmentId;
            jsonObject.put(segmentIdField.name, segmentId);
         }

         // The six primitives are always put, whatever their set-flags say.
         Integer analyticsLevelValue = Integer.valueOf(this.analyticsLevel);
         jsonObject.put(analyticsLevelField.name, analyticsLevelValue);
         Long longValue = Long.valueOf(this.fullChargingShowIntervalS);
         jsonObject.put(fullChargingShowIntervalField.name, longValue);
         longValue = Long.valueOf(this.fullChargingShowDurationS);
         jsonObject.put(fullChargingShowDurationField.name, longValue);
         longValue = Long.valueOf(this.preLoadAdIntervalS);
         jsonObject.put(preLoadAdIntervalField.name, longValue);
         longValue = Long.valueOf(this.loadAndShowAdIntervalS);
         jsonObject.put(loadAndShowAdIntervalField.name, longValue);
         longValue = Long.valueOf(this.realShowAdIntervalS);
         jsonObject.put(realShowAdIntervalField.name, longValue);
         JSONObject nested;
         if(this.charge != null) {
            // Each nested block is rendered into its own new JSONObject, which is then stored
            // under the block's key.
            nested = new JSONObject();
            this.charge.toJson(nested);
            jsonObject.put(chargeField.name, nested);
         }

         if(this.locker != null) {
            nested = new JSONObject();
            this.locker.toJson(nested);
            jsonObject.put(lockerField.name, nested);
         }

         if(this.defender != null) {
            nested = new JSONObject();
            this.defender.toJson(nested);
            jsonObject.put(defenderField.name, nested);
         }

         if(this.notification != null) {
            nested = new JSONObject();
            this.notification.toJson(nested);
            jsonObject.put(notificationField.name, nested);
         }

         if(this.promote != null) {
            nested = new JSONObject();
            this.promote.toJson(nested);
            jsonObject.put(promoteField.name, nested);
         }

         if(this.ui != null) {
            nested = new JSONObject();
            this.ui.toJson(nested);
            jsonObject.put(uiField.name, nested);
         }

         JSONArray array;
         Enumeration iterator;
         if(this.blacklist != null) {
            // Lists become JSON arrays of strings in Vector order, so an empty Vector yields an
            // empty array rather than no key.
            array = new JSONArray();
            iterator = this.blacklist.elements();

            while(iterator.hasMoreElements()) {
               Object elem = iterator.nextElement();
               array.put((String)elem);
            }

            jsonObject.put(blacklistField.name, array);
         }

         if(this.priorityList != null) {
            array = new JSONArray();
            iterator = this.priorityList.elements();

            while(iterator.hasMoreElements()) {
               Object elem = iterator.nextElement();
               array.put((String)elem);
            }

            jsonObject.put(priorityListField.name, array);
         }

         if(this.whiteCountryCodeList != null) {
            array = new JSONArray();
            iterator = this.whiteCountryCodeList.elements();

            while(iterator.hasMoreElements()) {
               Object elem = iterator.nextElement();
               array.put((String)elem);
            }

            jsonObject.put(whiteCountryCodeListField.name, array);
         }

      } catch (Exception e) {
         // JSON failures, such as those raised by put, are wrapped as TException for the caller.
         throw new TException(e);
      }
   }

   @Override
   public int hashCode() {
      // Every instance returns the same value, which keeps hashCode consistent with equals for any
      // pair.
      return 0;
   }

   /**
    * Runs at the start of write, toJson and fromJson and at the end of read; with no checks in its
    * body it never throws.
    */
   public void validate() throws TException {
   }
}
