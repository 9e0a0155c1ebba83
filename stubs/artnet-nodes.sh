#!/usr/bin/env bash
# Runs a command beside two stand-in Art-Net nodes (stubs/ArtNetNode.java) on this machine.
# The app binds UDP 6454 on every address, so each node runs in its own network namespace, joined to
# the host by a bridge: host 10.77.0.1/24, nodes 10.77.0.2 and 10.77.0.3. The command runs with
# -Dartnet.broadcast=10.77.0.255 appended, so the app polls that network. Needs root and iproute2.
# Nodes and namespaces are removed before the start and afterwards; the nodes' output goes to
# target/node-1.log and target/node-2.log.
#   bash stubs/artnet-nodes.sh mvn -B test
set -u
cd "$(dirname "$0")/.."
net=10.77.0
bridge=artnetbr0

cleanup() {
    for i in 1 2; do
        ip netns pids "artnetnode$i" 2>/dev/null | xargs -r kill 2>/dev/null
        ip netns del "artnetnode$i" 2>/dev/null
        ip link del "artnetveth$i" 2>/dev/null
    done
    ip link del "$bridge" 2>/dev/null
    return 0
}

node() { # $1 = number; the rest = the node's arguments
    local i=$1; shift
    ip netns add "artnetnode$i"
    ip link add "artnetveth$i" type veth peer name eth0 netns "artnetnode$i"
    ip link set "artnetveth$i" master "$bridge" up
    ip -n "artnetnode$i" addr add "$net.$((i + 1))/24" brd "$net.255" dev eth0
    ip -n "artnetnode$i" link set eth0 up
    ip -n "artnetnode$i" link set lo up
    ip netns exec "artnetnode$i" java stubs/ArtNetNode.java "$@" > "target/node-$i.log" 2>&1 &
}

cleanup
trap cleanup EXIT
mkdir -p target
ip link add "$bridge" type bridge
ip addr add "$net.1/24" brd "$net.255" dev "$bridge"
ip link set "$bridge" up
node 1 "$net.2" "Stand-in Node One" "Node One" 02:4E:4F:44:45:01 1 5 0 2 3 on on
node 2 "$net.3" "Stand-in Node Two" "Node Two" 02:4E:4F:44:45:02 2 10 1 4 7 off off
for i in 1 2; do
    for _ in $(seq 100); do
        grep -q listening "target/node-$i.log" 2>/dev/null && break
        sleep 0.2
    done
    grep -q listening "target/node-$i.log" || { echo "stand-in node $i did not start:"; cat "target/node-$i.log"; exit 1; }
done
"$@" -Dartnet.broadcast="$net.255"
